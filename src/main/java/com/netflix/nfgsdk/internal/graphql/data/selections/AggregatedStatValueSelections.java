/*
 * Builds the compiled selection for ngpStat_aggregatedStatValue, a nullable outcome field that
 * takes one variable-bound argument. Its children read __typename and then a fragment whose fields
 * come from StatValueSelections. The child list is built first because the outer field takes it as
 * its children.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StatValueSelections;
import com.netflix.nfgsdk.internal.graphql.data.type.StatValueOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Compiled selections of the ngpStat_aggregatedStatValue query. */
public abstract class AggregatedStatValueSelections {
    public static final List<? extends CompiledSelection> aggregatedStatValueSelections ;

    static {
        // The fragment lists three possible concrete types: one success and two error kinds. Any
        // of them gets the StatValueSelections fields, while an outcome with any other __typename
        // gets only __typename.
        List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("NGPStat_StatValueOutcome",
                        CollectionsKt.listOf(new String[]{"NGPStat_StatValueSuccess", "NGPStat_UnknownStatDefinitionError",
                                "NGPStat_StatValueNotFoundError"}))
                        .selections(StatValueSelections.selections).build()});
        // The field type has no CompiledNotNullType wrapper, so a null outcome is allowed in the
        // response.
        CompiledField.Builder builder = new CompiledField.Builder("ngpStat_aggregatedStatValue",
                StatValueOutcomeType.type);
        // The server argument statDefinitionName takes its value at execution time from the
        // operation variable aggregatedStatName. The two names differ, so a rename on either side
        // must update this line.
        aggregatedStatValueSelections = ArgumentFieldFactory.withArgument(new CompiledArgument("statDefinitionName",
                new CompiledVariable("aggregatedStatName"), false), builder, outcomeSelections);
    }
}
