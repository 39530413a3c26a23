/*
 * Declares a paged entities field for a query. The after, first and sectionVersion arguments are
 * bound to the operation variables entityCursor, cols and sectionVersion. The returned
 * connection's edges, count and page info are read through EntityConnectionSelections whenever its
 * type is PinotEntityConnection. The nested fragment list must exist before the outer field that
 * embeds it, which is why it is built first.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.netflix.nfgsdk.internal.graphql.data.type.EntityConnectionType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class EntitiesQuerySelections {

    public static final List<CompiledSelection> __fields;

    static {
        // The fragment's possible-type list has a single entry, so this branch applies only to
        // PinotEntityConnection responses.
        List<CompiledSelection> __entities = CollectionsKt.listOf(
                new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(), 
                new CompiledFragment.Builder("PinotEntityConnection", CollectionsKt.listOf("PinotEntityConnection")).selections(EntityConnectionSelections.fields).build()
                );
                
        // entities is nullable, so a missing connection yields null rather than an error. Example
        // paging: after a first page whose endCursor is some cursor value c, binding entityCursor
        // to c requests the edges following c.
        __fields = CollectionsKt.listOf(
                new CompiledField.Builder("entities", EntityConnectionType.type).arguments(CollectionsKt.listOf(
                        new CompiledArgument("after", new CompiledVariable("entityCursor"), false),
                        new CompiledArgument("first", new CompiledVariable("cols"), false),
                        new CompiledArgument("sectionVersion", new CompiledVariable("sectionVersion"), false))
                ).selections(__entities).build()
        );
    }
}
