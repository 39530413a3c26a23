/*
 * Encodes a leaderboard lookup by name. The ngpLeaderboard field, keyed by the leaderboardName
 * variable, reads the board's name and the current player's entry. At each object level __typename
 * is listed before the fragment so its type condition can be matched, and the static initializer
 * builds the nesting from the entry outward.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardEntrySelections;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardEntryOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardOutcome;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LeaderboardByNameSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        // Innermost level: the player's entry is read through the shared
        // LeaderboardEntrySelections fields, but only when __typename is NGPLeaderboard_Entry.
        List listOf = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPLeaderboard_Entry", CollectionsKt.listOf("NGPLeaderboard_Entry")).selections(LeaderboardEntrySelections.selections).build()});
        // name is wrapped as non-null, while currentPlayerEntry is not, so the selection allows a
        // null entry.
        List listOf2 = CollectionsKt.listOf((Object[]) new CompiledField[]{new CompiledField.Builder("name", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("currentPlayerEntry", NGPLeaderboardEntryOutcomeType.type).selections(listOf).build()});
        // The board's fields apply only under the NGPLeaderboard type condition; any other outcome
        // type yields just __typename.
        List listOf3 = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPLeaderboard", CollectionsKt.listOf("NGPLeaderboard")).selections(listOf2).build()});
        CompiledField.Builder field = new CompiledField.Builder("ngpLeaderboard", NGPLeaderboardOutcome.type);
        CompiledVariable compiledVariable = new CompiledVariable("leaderboardName");
        // The variable and the argument share the name leaderboardName; the variable's value is
        // looked up by that string when the request is built.
        selections = ArgumentFieldFactory.create(new CompiledArgument("leaderboardName", compiledVariable, false), field, listOf3);
    }
}
