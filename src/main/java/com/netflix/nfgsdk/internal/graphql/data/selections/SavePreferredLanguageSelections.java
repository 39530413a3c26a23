/*
 * Builds the compiled selection tree for the ngpPlayer_savePreferredLanguage mutation. Its
 * preferredLanguage argument comes from the variable of the same name through
 * ArgumentFieldFactory.create. __typename splits the PlayerSavePreferredLanguageOutcomeType result
 * into three fragments: a success returning the non-null preferredLanguageForGame, and two error
 * kinds, NGPPlayer_PreferredLanguageInvalidError and NGPPlayer_SavePreferredLanguageError.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory;
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerSavePreferredLanguageOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Both error fragments select only a nullable description, so their shapes match and only
 * __typename tells an invalid language from another failure. For example, a response whose
 * __typename is NGPPlayer_PreferredLanguageInvalidError matches the second fragment and no other.
 */
public abstract class SavePreferredLanguageSelections {
    // ngpPlayer_savePreferredLanguage mutation selection set with success, invalid-language and error outcomes.
    public static final List<? extends CompiledSelection> selections = ArgumentFieldFactory.create(new CompiledArgument("preferredLanguage", new CompiledVariable("preferredLanguage"), false), new CompiledField.Builder("ngpPlayer_savePreferredLanguage", PlayerSavePreferredLanguageOutcomeType.type), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPPlayer_SavePreferredLanguageSuccess", CollectionsKt.listOf("NGPPlayer_SavePreferredLanguageSuccess")).selections(CollectionsKt.listOf(new CompiledField.Builder("preferredLanguageForGame", new CompiledNotNullType(StringScalarType.type)).build())).build(), new CompiledFragment.Builder("NGPPlayer_PreferredLanguageInvalidError", CollectionsKt.listOf("NGPPlayer_PreferredLanguageInvalidError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build(), new CompiledFragment.Builder("NGPPlayer_SavePreferredLanguageError", CollectionsKt.listOf("NGPPlayer_SavePreferredLanguageError")).selections(CollectionsKt.listOf(new CompiledField.Builder("description", StringScalarType.type).build())).build()}));
}
