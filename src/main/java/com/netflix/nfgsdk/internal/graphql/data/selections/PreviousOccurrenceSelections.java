/*
 * Compiles the ngpLeaderboard_previousOccurrence query field, a nullable outcome that takes the
 * leaderboard name. When the outcome is an NGPLeaderboard, it reads the leaderboard's name and the
 * current player's entry. Both the outcome and the entry are read with __typename plus an inline
 * fragment, so a value of another concrete type yields only its __typename. The three lists are
 * built innermost first: entry, then leaderboard, then outcome.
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
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardEntryOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardOutcome;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the ngpLeaderboard_previousOccurrence query. */
public abstract class PreviousOccurrenceSelections {
    public static final List<? extends CompiledSelection> previousOccurrenceSelections ;

    static {
        // One String companion is fetched once and reused for both __typename fields.
        StringScalarType.StringScalarTypeCompanion stringType = StringScalarType.companion;
        // The entry fragment reuses LeaderboardEntrySelections, so edits there also change this
        // query.
        List entrySelections = CollectionsKt.listOf(new CompiledSelection[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledFragment.Builder("NGPLeaderboard_Entry", CollectionsKt.listOf("NGPLeaderboard_Entry"))
                        .selections(LeaderboardEntrySelections.selections).build()});
        // name is a non-null ID. currentPlayerEntry is nullable, and its children are the entry
        // list built just above.
        List leaderboardSelections = CollectionsKt.listOf(new CompiledField[]{
                new CompiledField.Builder("name", new CompiledNotNullType(IdType.type)).build(),
                new CompiledField.Builder("currentPlayerEntry", NGPLeaderboardEntryOutcomeType.type)
                        .selections(entrySelections).build()});
        // The leaderboard fields apply only when the outcome's __typename is NGPLeaderboard.
        List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType())).build(),
                new CompiledFragment.Builder("NGPLeaderboard", CollectionsKt.listOf("NGPLeaderboard"))
                        .selections(leaderboardSelections).build()});
        CompiledField.Builder builder = new CompiledField.Builder("ngpLeaderboard_previousOccurrence",
                NGPLeaderboardOutcome.type);
        // The argument and the variable share the name leaderboardName, and that is the variable
        // the caller must set.
        previousOccurrenceSelections = ArgumentFieldFactory.withArgument(new CompiledArgument("leaderboardName",
                new CompiledVariable("leaderboardName"), false), builder, outcomeSelections);
    }
}
