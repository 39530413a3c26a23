/*
 * Builds the compiled selection tree for forward paging through the previous occurrence of a
 * leaderboard. It matches LeaderboardAfterSelections field for field except the root field,
 * ngpLeaderboard_previousOccurrence. That field still returns NGPLeaderboardOutcome, so it reuses
 * the same NGPLeaderboard fragment, non-null name, and moreEntries connection with the after and
 * first variables. Entry fields come from LeaderboardSelections.selections.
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
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntriesConnectionType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardOutcome;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The root type is NGPLeaderboardOutcome without a non-null wrapper, so the root field may come
 * back null. The NGPLeaderboard and NGPLeaderboard_EntriesConnection type conditions are checked
 * against the __typename fields, so those fields must stay selected. For example, first=20 with
 * after unset asks, under the Relay convention, for the opening twenty entries.
 */
public abstract class LeaderboardPreviousOccurrenceAfterSelections {
    // ngpLeaderboard_previousOccurrence selection set, paging entries forward with after/first.
    public static final List<? extends CompiledSelection> selections = ArgumentFieldFactory.create(new CompiledArgument("leaderboardName", new CompiledVariable("leaderboardName"), false), new CompiledField.Builder("ngpLeaderboard_previousOccurrence", NGPLeaderboardOutcome.type), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPLeaderboard", CollectionsKt.listOf("NGPLeaderboard")).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("name", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("moreEntries", LeaderboardEntriesConnectionType.type).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument("after", new CompiledVariable("after"), false), new CompiledArgument("first", new CompiledVariable("first"), false)})).selections(CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", CollectionsKt.listOf("NGPLeaderboard_EntriesConnection")).selections(LeaderboardSelections.selections).build()})).build()})).build()}));
}
