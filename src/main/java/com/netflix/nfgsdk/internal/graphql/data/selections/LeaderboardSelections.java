/*
 * Builds, at class load, the compiled selection tree for the ngpLeaderboard field, driven by the
 * leaderboardName variable. An NGPLeaderboard outcome reads its required name and its optional
 * topEntries, sized by maxEntries through the first argument. An NGPLeaderboard_EntriesConnection
 * then reuses the entry selections from the fragment selections package. Apart from the root field
 * name, the tree is built the same way as in LeaderboardPreviousOccurrenceSelections2.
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
 * Compiled selections for a leaderboard and its top entries.
 */
public abstract class LeaderboardSelections {
    /**
     * Final and written only by the static initializer.
     */
    public static final List<? extends CompiledSelection> selections ;

    static {
        StringScalarType.StringScalarTypeCompanion stringScalar;
        // The fully qualified reference points at the fragment package's LeaderboardSelections,
        // not at this class. Pointing it here would make this class's selections depend on itself
        // during initialization.
        List entriesSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType((stringScalar = StringScalarType.companion).getType())).build(),
                new CompiledFragment.Builder("NGPLeaderboard_EntriesConnection",
                CollectionsKt.listOf("NGPLeaderboard_EntriesConnection"))
                .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardSelections.selections).build()});
        // name is a required ID, while topEntries is optional. The first argument on topEntries is
        // bound to the maxEntries variable.
        List leaderboardFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("name",
                new CompiledNotNullType(IdType.type)).build(),
                new CompiledField.Builder("topEntries", LeaderboardEntriesConnectionType.type)
                .arguments(CollectionsKt.listOf(new CompiledArgument("first", new CompiledVariable("maxEntries"), false))).selections(entriesSelections).build()});
        // An outcome whose __typename is anything other than NGPLeaderboard matches no fragment
        // and yields only __typename.
        List leaderboardSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(stringScalar.getType())).build(),
                new CompiledFragment.Builder("NGPLeaderboard", CollectionsKt.listOf("NGPLeaderboard")).selections(leaderboardFields)
                .build()});
        // The root field type is nullable because it is not wrapped in CompiledNotNullType.
        CompiledField.Builder fieldBuilder = new CompiledField.Builder("ngpLeaderboard", NGPLeaderboardOutcome.type);
        // The leaderboardName argument reads the variable of the same name. withArgument turns it,
        // the builder and the outcome selections into the stored list.
        selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory.withArgument(new CompiledArgument("leaderboardName",
                new CompiledVariable("leaderboardName"), false), fieldBuilder, leaderboardSelections);
    }
}
