/*
 * Builds the compiled selection tree for a player-centred read of a leaderboard's previous
 * occurrence. It mirrors PlayerCentricLeaderboardSelections except for the root field,
 * ngpLeaderboard_previousOccurrence, which is keyed by the leaderboardName variable and returns
 * NGPLeaderboardOutcome. Within the NGPLeaderboard fragment it selects the non-null name and
 * playerCentricEntries with a maxEntries argument. The entry fields come from
 * LeaderboardSelections.selections.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardOutcome;
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerCentricEntriesType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Both player-centred roots share a return type and fragment layout, so keeping this tree in step
 * with PlayerCentricLeaderboardSelections keeps both results in one shape. The fragments' type
 * conditions are checked against the __typename selections, so those must stay.
 */
public abstract class PreviousOccurrencePlayerCentricSelections {
    // ngpLeaderboard_previousOccurrence selection set with entries around the player, limited by maxEntries.
    public static final List<? extends CompiledSelection> selections = ArgumentFieldFactory.create(new CompiledArgument("leaderboardName", new CompiledVariable("leaderboardName"), false), new CompiledField.Builder("ngpLeaderboard_previousOccurrence", NGPLeaderboardOutcome.type), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPLeaderboard", CollectionsKt.listOf("NGPLeaderboard")).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("name", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("playerCentricEntries", PlayerCentricEntriesType.type).arguments(CollectionsKt.listOf(new CompiledArgument("maxEntries", new CompiledVariable("maxEntries"), false))).selections(CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", CollectionsKt.listOf("NGPLeaderboard_EntriesConnection")).selections(LeaderboardSelections.selections).build()})).build()})).build()}));
}
