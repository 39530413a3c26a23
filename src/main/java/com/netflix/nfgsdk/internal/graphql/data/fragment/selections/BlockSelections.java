/*
 * Describes a player privacy block: a non-null block object holding a non-null status enum and a
 * nullable createdAt timestamp.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatus;
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType;
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerPrivacyBlockType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BlockSelections {
    public static final List<CompiledSelection> selections;

    static {
        // Inner fields of the block. BlockStatus exposes its compiled type through a companion
        // getter rather than a static field.
        List listOf = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("status", new CompiledNotNullType(BlockStatus.Companion.getType())).build(), new CompiledField.Builder("createdAt", DateTimeType.type).build()});
        // The block builder is passed to FieldFactory.create unbuilt, together with the inner
        // list, and the list it returns becomes the public selections.
        selections = FieldFactory.create(new CompiledField.Builder("block", new CompiledNotNullType(PlayerPrivacyBlockType.type)), listOf);
    }
}
