/*
 * Selects only a non-null id field, obtaining the ID type through IdType's companion accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IdOnlySelections {
    /**
     * Because the id is wrapped as non-null, the schema promises one on every object read through
     * this list.
     */
    public static final List<CompiledField> selections = CollectionsKt.listOf(
            new CompiledField.Builder(
                    "id",
                    new CompiledNotNullType(IdType.Companion
                            .getType())).build());
}
