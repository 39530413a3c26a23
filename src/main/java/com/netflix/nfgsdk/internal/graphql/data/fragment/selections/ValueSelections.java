/*
 * Holds the single nullable value field that ConsentSelections applies to localized labels.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ValueSelections {
    /**
     * Unlike HtmlValueSelections, this list sends no format argument.
     */
    public static final List<CompiledSelection> selections = CollectionsKt.listOf(new CompiledField.Builder("value", StringScalarType.type).build());
}
