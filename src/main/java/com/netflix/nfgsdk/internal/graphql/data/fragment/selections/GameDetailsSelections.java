/*
 * Builds the selection for a game's identity and Android install requirements in a static
 * initializer. The installation fields come first because the top-level androidInstallation field
 * embeds them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.ObjectType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Selection set of a game's Android installation (the fields GameInstallationAdapter reads).
 */
public abstract class GameDetailsSelections {
    /**
     * Set once by the static block below.
     */
    public static final List<? extends CompiledSelection> selections;

    static {
        // Six installation fields, of which only packageName is non-null. The memory, SDK, size,
        // processor count and store url fields may each come back null.
        List<CompiledSelection> installation = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("minMemoryGb", IntType.type).build(), new CompiledField.Builder("minSdkVersion", IntType.type).build(), new CompiledField.Builder("packageSizeInMb", IntType.type).build(), new CompiledField.Builder("numProcessors", IntType.type).build(), new CompiledField.Builder("packageName", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledField.Builder("appStoreUrl", StringScalarType.type).build()});
        // gameId is a non-null Int. androidInstallation is nullable, so a game without it still
        // fits this shape with only gameId set.
        selections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("gameId", new CompiledNotNullType(IntType.type)).build(), new CompiledField.Builder("androidInstallation", new ObjectType.Builder("AndroidInstallation").build()).selections(installation).build()});
    }
}
