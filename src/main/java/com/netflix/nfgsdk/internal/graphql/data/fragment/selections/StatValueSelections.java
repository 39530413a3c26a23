/*
 * Selects the result of reading one stat value, which is either a success or one of two error
 * types, told apart by __typename. Only NGPStat_StatValueSuccess carries data.
 * NGPStat_UnknownStatDefinitionError and NGPStat_StatValueNotFoundError select nothing but
 * __typename, so the type name alone tells which error occurred.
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

public abstract class StatValueSelections {
    public static final List<CompiledSelection> selections;

    static {
        // Success branch: the stat definition name as a non-null ID and the aggregated value as a
        // non-null int.
        List listOf = CollectionsKt.listOf(new CompiledField.Builder("statDefinitionName", new CompiledNotNullType(IdType.type)).build(), new CompiledField.Builder("aggregatedStatValueAsInt", new CompiledNotNullType(IntType.type)).build());
        // The unknown-definition branch selects only __typename.
        List listOf2 = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build());
        // The not-found fragment builds its own one-field list inline instead of reusing listOf2,
        // with the same content.
        selections = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), new CompiledFragment.Builder("NGPStat_StatValueSuccess", CollectionsKt.listOf("NGPStat_StatValueSuccess")).selections(listOf).build(), new CompiledFragment.Builder("NGPStat_UnknownStatDefinitionError", CollectionsKt.listOf("NGPStat_UnknownStatDefinitionError")).selections(listOf2).build(), new CompiledFragment.Builder("NGPStat_StatValueNotFoundError", CollectionsKt.listOf("NGPStat_StatValueNotFoundError")).selections(CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build())).build()});
    }
}
