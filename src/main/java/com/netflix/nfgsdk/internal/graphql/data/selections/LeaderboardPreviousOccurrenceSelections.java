/*
 * Encodes a request for a leaderboard's previous occurrence. The ngpLeaderboard_previousOccurrence
 * field, chosen by the leaderboardName variable, reads the board's name, its totalPlayerEntries
 * count and its recurringState. The recurring-state details come from the shared
 * StartDateSelections fields. Below the root field the tree matches
 * LeaderboardRecurringStateSelections level for level, but each file builds its own lists, so a
 * change made in one does not reach the other.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StartDateSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardOutcome;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardRecurringState;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LeaderboardPreviousOccurrenceSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        // Recurring-state fields apply only when __typename is NGPLeaderboard_RecurringState.
        List listOf = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPLeaderboard_RecurringState", CollectionsKt.listOf("NGPLeaderboard_RecurringState")).selections(StartDateSelections.selections).build()});
        // Only name is non-null; totalPlayerEntries, an Int, and recurringState are both nullable
        // in this selection.
        List listOf2 = CollectionsKt.listOf((Object[]) new CompiledField[]{new CompiledField.Builder("name", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("totalPlayerEntries", IntType.type).build(), new CompiledField.Builder("recurringState", NGPLeaderboardRecurringState.type).selections(listOf).build()});
        // These board fields are read only under the NGPLeaderboard type condition; other outcome
        // types return only __typename.
        List listOf3 = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPLeaderboard", CollectionsKt.listOf("NGPLeaderboard")).selections(listOf2).build()});
        CompiledField.Builder field = new CompiledField.Builder("ngpLeaderboard_previousOccurrence", NGPLeaderboardOutcome.type);
        CompiledVariable compiledVariable = new CompiledVariable("leaderboardName");
        // The one argument, leaderboardName, is taken from the variable of that name; the
        // argument, root builder and child list go to ArgumentFieldFactory.create.
        selections = ArgumentFieldFactory.create(new CompiledArgument("leaderboardName", compiledVariable, false), field, listOf3);
    }
}
