/*
 * Holds the fixed selection of a billboard section treatment in one static list. The list is built
 * when the class is initialized and then shared by every reader.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectType;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Selection set of a PinotBillboardSectionTreatment: its id (the field the section treatment adapter reads).
 */
public abstract class BillboardSectionTreatmentSelections {
    /**
     * Wrapping id in CompiledNotNullType declares it non-null. The field takes no arguments and
     * has no sub-selections, so the list has exactly one leaf.
     */
    public static final List<? extends CompiledSelection> selections =
            CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(IdType.type)).build());
}
