/*
 * Builds, at class load, the compiled selection tree for ngpLeaderboard_previousOccurrence, keyed
 * by the leaderboardName variable. When the outcome's __typename is NGPLeaderboard, it reads the
 * non-null name and topEntries, whose page size comes from the maxEntries variable through the
 * first argument. An NGPLeaderboard_EntriesConnection result then reuses entry selections from the
 * fragment selections package. The tree matches LeaderboardSelections except for the root field
 * name.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntriesConnectionType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardOutcome;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.CustomScalarTypeProviderBravo;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Compiled selections for the previous occurrence of a leaderboard and its top entries.
 */
public abstract class LeaderboardPreviousOccurrenceSelections2 {
    /**
     * Set once by the static block and final afterward.
     */
    public static final List<? extends CompiledSelection> selections ;

    static {
        StringScalarType.StringScalarTypeCompanion stringScalar;
        // The nested selections come from the same-named class in the fragment.selections package,
        // not from this package's LeaderboardSelections. The fully qualified name keeps the two
        // apart.
        List entriesSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType((stringScalar = StringScalarType.companion).getType())).build(),
                new CompiledFragment.Builder("NGPLeaderboard_EntriesConnection",
                CollectionsKt.listOf("NGPLeaderboard_EntriesConnection"))
                .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardSelections.selections).build()});
        // topEntries is not wrapped in CompiledNotNullType, so it may be null. Its first argument
        // takes its value from the maxEntries operation variable rather than a literal.
        List leaderboardFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("name",
                new CompiledNotNullType(IdType.type)).build(),
                new CompiledField.Builder("topEntries", LeaderboardEntriesConnectionType.type)
                .arguments(CollectionsKt.listOf(new CompiledArgument("first", new CompiledVariable("maxEntries"), false))).selections(entriesSelections).build()});
        // The single fragment applies only to NGPLeaderboard, so any other outcome type returned
        // here yields just __typename.
        List leaderboardSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(stringScalar.getType())).build(),
                new CompiledFragment.Builder("NGPLeaderboard", CollectionsKt.listOf("NGPLeaderboard")).selections(leaderboardFields)
                .build()});
        // NGPLeaderboardOutcome.type is left nullable, so the whole field may come back null.
        CompiledField.Builder fieldBuilder = new CompiledField.Builder("ngpLeaderboard_previousOccurrence", NGPLeaderboardOutcome.type);
        // withArgument combines the leaderboardName argument, the field builder and the outcome
        // selections into the published list.
        selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory.withArgument(new CompiledArgument("leaderboardName",
                new CompiledVariable("leaderboardName"), false), fieldBuilder, leaderboardSelections);
    }
}
