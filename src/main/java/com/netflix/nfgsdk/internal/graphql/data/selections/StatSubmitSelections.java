/*
 * Builds, at class load, the compiled selections for ngpStat_submitStatValuesAsInts, a non-null
 * list of non-null outcomes whose data argument reads the statsArray variable. Each outcome
 * selects __typename and one fragment covering three possible types, all of which share the
 * selection set StatValueSelections2.__root.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections;

import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStatSubmitStatValueAsIntOutcomeType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Compiled selections for submitting stat values as integers.
 */
public abstract class StatSubmitSelections {
    /**
     * Final and assigned only in the static block.
     */
    public static final List<? extends CompiledSelection> selections ;

    static {
        // One fragment lists the success type and both error types, so each of them gets the same
        // shared fields. An outcome type outside these three yields only __typename.
        List outcomeSelections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename",
                new CompiledNotNullType(StringScalarType.type)).build(),
                new CompiledFragment.Builder("NGPStat_SubmitStatValueAsIntOutcome",
                CollectionsKt.listOf(new String[]{"NGPStat_SubmitStatValueAsIntSuccess",
                "NGPStat_UnknownStatDefinitionError", "NGPStat_ArchivedStatDefinitionError"}))
                .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.StatValueSelections2.__root).build()});
        // Both CompiledNotNullType wrappers together give [Outcome!]!.
        CompiledField.Builder fieldBuilder = new CompiledField.Builder("ngpStat_submitStatValuesAsInts",
                new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(NGPStatSubmitStatValueAsIntOutcomeType.type))));
        // The server argument is named data while its value comes from the operation variable
        // statsArray, so the two names are not interchangeable.
        selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ArgumentFieldFactory.withArgument(new CompiledArgument("data",
                new CompiledVariable("statsArray"), false), fieldBuilder, outcomeSelections);
    }
}
