/*
 * Selects only a non-null id field, for fragments that need nothing but an object's identifier.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IdSelections {
    /**
     * The ID type is taken from IdType's static field and wrapped as non-null, so every object
     * read through this list must carry an id.
     */
    public static final List<CompiledField> selections = CollectionsKt.listOf(
            new CompiledField.Builder(
                    "id", new CompiledNotNullType(IdType.type)
            ).build()
    );
}
