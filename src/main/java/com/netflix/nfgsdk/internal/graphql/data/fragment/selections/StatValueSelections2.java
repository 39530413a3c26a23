/*
 * Compiled selections for the result of submitting an integer stat value, which can come back as
 * one of three object types. __typename is selected at the root, and there is one inline fragment
 * per type, so a parser can tell the success outcome from the two error outcomes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.IntType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class StatValueSelections2 {
    public static final List<? extends CompiledSelection> __root ;

    static {
        // On success all three fields are required: the stat definition's name as an ID, plus its
        // submitted and aggregated integer values.
        List successSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField.Builder("statDefinitionName", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("statValue", new CompiledNotNullType(IntType.type)).build(), new CompiledField.Builder("aggregatedStatValue", new CompiledNotNullType(IntType.type)).build()});
        // The two error fragments again select only __typename, so an error result carries no data
        // beyond which error type it is. For example, a response typed
        // NGPStat_ArchivedStatDefinitionError matches just the third fragment.
        List unknownDefinitionSelections = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build());
        List archivedDefinitionSelections = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build());
        __root = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPStat_SubmitStatValueAsIntSuccess", CollectionsKt.listOf("NGPStat_SubmitStatValueAsIntSuccess")).selections(successSelections).build(), new CompiledFragment.Builder("NGPStat_UnknownStatDefinitionError", CollectionsKt.listOf("NGPStat_UnknownStatDefinitionError")).selections(unknownDefinitionSelections).build(), new CompiledFragment.Builder("NGPStat_ArchivedStatDefinitionError", CollectionsKt.listOf("NGPStat_ArchivedStatDefinitionError")).selections(archivedDefinitionSelections).build()});
    }
}
