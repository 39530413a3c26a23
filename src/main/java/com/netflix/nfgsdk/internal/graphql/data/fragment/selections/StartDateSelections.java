/*
 * Selects two date-time fields: startDate, which is non-null, and nextStartDate, which may be
 * null. The list is assigned once in the static block.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class StartDateSelections {

    public static final List<? extends CompiledSelection> selections ;
    static {
        selections = CollectionsKt.listOf(
                new CompiledField[] {
                        new CompiledField.Builder("nextStartDate",
                                DateTimeType.type).build(),
                        new CompiledField.Builder("startDate",
                                new CompiledNotNullType(DateTimeType.type)).build()
                }
        );
    }

}
