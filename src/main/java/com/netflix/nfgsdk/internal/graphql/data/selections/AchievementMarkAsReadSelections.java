/*
 * Builds, once at class load, the Apollo compiled selection tree for the
 * ngpAchievement_unlockedMarkAsRead field, which reads the operation variable input and returns a
 * non-null list of non-null outcomes. Each outcome selects __typename plus three inline fragments.
 * The response's __typename decides which fragment's fields are read: a success with name,
 * idempotent key and read time, or one of two errors with a name and an optional message. The
 * finished tree is published through the static selections list.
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
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementMarkAsReadOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdTypeAccessor;
import com.netflix.nfgsdk.internal.graphql.data.type.CustomScalarTypeProviderBravo;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Compiled selections for marking unlocked achievements as read.
 */
public abstract class AchievementMarkAsReadSelections {
    /**
     * Assigned only by the static block below and final, so readers see one list that never
     * changes after class initialization.
     */
    public static final List<? extends CompiledSelection> selections ;

    static {
        IdTypeAccessor idScalar;
        StringScalarType.StringScalarTypeCompanion stringScalar;
        // idScalar and stringScalar are assigned inside this first expression and reused by the
        // later lists, so this list must stay first; moved below them, the locals would be
        // unassigned and the class would not compile. readAt uses the DateTime custom scalar.
        List successFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("achievementName",
                new CompiledNotNullType((idScalar = IdType.Companion).getType())).build(),
                new CompiledField.Builder("idempotentKey", new CompiledNotNullType((stringScalar = StringScalarType.companion).getType())).build(),
                new CompiledField.Builder("readAt", new CompiledNotNullType(DateTimeType.type)).build()});
        // Errors keep achievementName non-null but leave message nullable, so an error outcome may
        // arrive without any text.
        List unknownErrorFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("achievementName",
                new CompiledNotNullType(idScalar.getType())).build(), new CompiledField.Builder("message", stringScalar.getType()).build()});
        // Has the same field shape as the unknown-achievement error, but is built as its own list
        // rather than shared.
        List lockedErrorFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("achievementName",
                new CompiledNotNullType(idScalar.getType())).build(), new CompiledField.Builder("message", stringScalar.getType()).build()});
        // __typename is selected as non-null and comes first because it picks which fragment
        // applies. Each fragment names exactly one possible type, so an outcome of any other type
        // yields only __typename.
        List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(stringScalar.getType())).build(),
                new CompiledFragment.Builder("NGPAchievement_MarkAsReadSuccess",
                CollectionsKt.listOf("NGPAchievement_MarkAsReadSuccess")).selections(successFields).build(),
                new CompiledFragment.Builder("NGPAchievement_UnknownAchievementError",
                CollectionsKt.listOf("NGPAchievement_UnknownAchievementError")).selections(unknownErrorFields).build(),
                new CompiledFragment.Builder("NGPAchievement_AchievementLockedError",
                CollectionsKt.listOf("NGPAchievement_AchievementLockedError")).selections(lockedErrorFields).build()});
        // Reads as [Outcome!]! in schema terms: neither the list nor any element may be null.
        CompiledField.Builder fieldBuilder = new CompiledField.Builder("ngpAchievement_unlockedMarkAsRead",
                new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(AchievementMarkAsReadOutcomeType.type))));
        // The field builder, the input argument bound to the same-named operation variable, and
        // the outcome selections go to withArgument, whose returned list becomes selections.
        selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory.withArgument(new CompiledArgument("input",
                new CompiledVariable("input"), false), fieldBuilder, outcomeSelections);
    }
}
