/*
 * Builds, at class load, the compiled selection tree for the ngpAchievement_unlock mutation field,
 * driven by the operation variable input and typed as a non-null list of non-null unlock outcomes.
 * Each outcome is resolved by __typename into one of three fragments: a success carrying name,
 * idempotent key and unlock time, or an unknown or archived error carrying a name and an optional
 * message. The result is exposed as the static selections list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievementUnlockOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdTypeAccessor;
import com.netflix.nfgsdk.internal.graphql.data.type.CustomScalarTypeProviderBravo;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Compiled selections for the achievement unlock mutation.
 */
public abstract class AchievementUnlockSelections {
    /**
     * Filled once by the static initializer and final thereafter.
     */
    public static final List<? extends CompiledSelection> selections ;

    static {
        IdTypeAccessor idScalar;
        StringScalarType.StringScalarTypeCompanion stringScalar;
        // The idScalar and stringScalar locals get their values inside this expression and are
        // reused below, so this list has to be built before the error lists. unlockedAt is typed
        // with the DateTime custom scalar.
        List successFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("achievementName",
                new CompiledNotNullType((idScalar = IdType.Companion).getType())).build(),
                new CompiledField.Builder("idempotentKey", new CompiledNotNullType((stringScalar = StringScalarType.companion).getType())).build(),
                new CompiledField.Builder("unlockedAt", new CompiledNotNullType(DateTimeType.type)).build()});
        // achievementName is required while message may be null, so consumers cannot rely on an
        // error text being present.
        List unknownErrorFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("achievementName",
                new CompiledNotNullType(idScalar.getType())).build(), new CompiledField.Builder("message", stringScalar.getType()).build()});
        // Repeats the unknown-error field shape in a separate list for the archived error
        // fragment.
        List archivedErrorFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("achievementName",
                new CompiledNotNullType(idScalar.getType())).build(), new CompiledField.Builder("message", stringScalar.getType()).build()});
        // The non-null __typename tells which fragment matches. Since each fragment lists a single
        // possible type, an outcome of an unlisted type yields only __typename.
        List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(stringScalar.getType())).build(),
                new CompiledFragment.Builder("NGPAchievement_UnlockSuccess",
                CollectionsKt.listOf("NGPAchievement_UnlockSuccess")).selections(successFields).build(),
                new CompiledFragment.Builder("NGPAchievement_UnknownAchievementError",
                CollectionsKt.listOf("NGPAchievement_UnknownAchievementError")).selections(unknownErrorFields).build(),
                new CompiledFragment.Builder("NGPAchievement_ArchivedAchievementError",
                CollectionsKt.listOf("NGPAchievement_ArchivedAchievementError")).selections(archivedErrorFields).build()});
        // The outer CompiledNotNullType covers the list and the inner one covers each element,
        // giving [Outcome!]!.
        CompiledField.Builder fieldBuilder = new CompiledField.Builder("ngpAchievement_unlock",
                new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(NGPAchievementUnlockOutcomeType.type))));
        // withArgument receives the input argument bound to the input variable, the field builder
        // and the outcome selections, and its returned list is stored in selections.
        selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory.withArgument(new CompiledArgument("input",
                new CompiledVariable("input"), false), fieldBuilder, outcomeSelections);
    }
}
