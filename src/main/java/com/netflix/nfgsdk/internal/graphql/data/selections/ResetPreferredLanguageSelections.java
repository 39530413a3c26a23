/*
 * Builds the compiled selection tree for the ngpPlayer_resetPreferredLanguage mutation. It takes
 * no arguments and is built with FieldFactory.create. __typename picks between
 * NGPPlayer_ResetPreferredLanguageSuccess, which carries a non-null preferredLanguageForGame
 * string, and NGPPlayer_ResetPreferredLanguageError, which carries a nullable description.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.FieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.ResetPreferredLanguageType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * When __typename names neither fragment type, only __typename is read from the result. A null
 * description on the error outcome is valid, so readers of that field have to handle null.
 */
public abstract class ResetPreferredLanguageSelections {
    // ngpPlayer_resetPreferredLanguage mutation selection set with success and error outcomes.
    public static final List<? extends CompiledSelection> selections = FieldFactory.create(new CompiledField.Builder("ngpPlayer_resetPreferredLanguage", ResetPreferredLanguageType.type), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPPlayer_ResetPreferredLanguageSuccess", CollectionsKt.listOf("NGPPlayer_ResetPreferredLanguageSuccess")).selections(CollectionsKt.listOf(new CompiledField.Builder("preferredLanguageForGame", new CompiledNotNullType(StringScalarType.type)).build())).build(), new CompiledFragment.Builder("NGPPlayer_ResetPreferredLanguageError", CollectionsKt.listOf("NGPPlayer_ResetPreferredLanguageError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build()}));
}
