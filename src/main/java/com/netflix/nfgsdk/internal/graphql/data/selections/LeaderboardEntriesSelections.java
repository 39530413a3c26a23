/*
 * Encodes a paged leaderboard request. Under a leaderboard field chosen by the leaderboardName
 * variable, it reads the board's name and a moreEntries connection whose before and last arguments
 * come from variables of the same names. Each page of entries is read through the shared
 * LeaderboardSelections fields. As in the other leaderboard files, __typename precedes each
 * fragment, and the static initializer builds the levels inside out.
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

public abstract class LeaderboardEntriesSelections {
    public static final List<? extends CompiledSelection> selections ;

    static {
        // Connection level: the shared page fields apply only when __typename is
        // NGPLeaderboard_EntriesConnection.
        List listOf = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", CollectionsKt.listOf("NGPLeaderboard_EntriesConnection")).selections(LeaderboardSelections.selections).build()});
        // before and last are both variables, so one compiled tree serves every page and only the
        // variable values change between calls. moreEntries is not wrapped in CompiledNotNullType,
        // so it may be null.
        List listOf2 = CollectionsKt.listOf((Object[]) new CompiledField[]{new CompiledField.Builder("name", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("moreEntries", LeaderboardEntriesConnectionType.type).arguments(CollectionsKt.listOf(new CompiledArgument[]{new CompiledArgument("before", new CompiledVariable("before"), false), new CompiledArgument("last", new CompiledVariable("last"), false)})).selections(listOf).build()});
        // The board's name and moreEntries are read only when the outcome's __typename is
        // NGPLeaderboard.
        List listOf3 = CollectionsKt.listOf((Object[]) new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPLeaderboard", CollectionsKt.listOf("NGPLeaderboard")).selections(listOf2).build()});
        CompiledField.Builder field = new CompiledField.Builder("ngpLeaderboard_previousOccurrence", NGPLeaderboardOutcome.type);
        CompiledVariable compiledVariable = new CompiledVariable("leaderboardName");
        // The single leaderboardName argument is bound to the variable of the same name and passed
        // to ArgumentFieldFactory.create with the root builder and the child list.
        selections = ArgumentFieldFactory.create(new CompiledArgument("leaderboardName", compiledVariable, false), field, listOf3);
    }
}
