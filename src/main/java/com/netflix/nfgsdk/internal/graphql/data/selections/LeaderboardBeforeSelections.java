/*
 * Builds the compiled selection tree for a backward-paging leaderboard read. It is identical to
 * the forward variant except that moreEntries takes before and last from the operation variables.
 * The ngpLeaderboard root field is keyed by the leaderboardName variable, and the NGPLeaderboard
 * fragment selects the non-null name. Entry fields under the NGPLeaderboard_EntriesConnection
 * fragment come from the shared LeaderboardSelections.selections list, so edits to that list reach
 * this query too.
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
 * CompiledVariable resolves each argument by variable name, so the operation must supply variables
 * named exactly before and last. Under the Relay connection convention, last=5 with before set to
 * a cursor asks for up to five entries just before that cursor.
 */
public abstract class LeaderboardBeforeSelections {
    // ngpLeaderboard selection set, paging entries backward with before/last.
    public static final List<? extends CompiledSelection> selections = ArgumentFieldFactory.create(new CompiledArgument("leaderboardName", new CompiledVariable("leaderboardName"), false), new CompiledField.Builder("ngpLeaderboard", NGPLeaderboardOutcome.type), CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPLeaderboard", CollectionsKt.listOf("NGPLeaderboard")).selections(CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("name", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("moreEntries", LeaderboardEntriesConnectionType.type).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument("before", new CompiledVariable("before"), false), new CompiledArgument("last", new CompiledVariable("last"), false)})).selections(CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", CollectionsKt.listOf("NGPLeaderboard_EntriesConnection")).selections(LeaderboardSelections.selections).build()})).build()})).build()}));
}
