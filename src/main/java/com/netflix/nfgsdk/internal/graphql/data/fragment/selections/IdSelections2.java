/*
 * Holds a one-field selection list that asks for a required id of the ID scalar, for use wherever
 * only an object's identifier is needed.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IdSelections2 {

    public static final List<CompiledSelection> idFields;

    static {
        // IdType is wrapped in CompiledNotNullType, which declares the id required rather than
        // nullable.
        List<CompiledSelection> __idFields = CollectionsKt.listOf(
                new CompiledField.Builder("id", new CompiledNotNullType(IdType.type)).build()
                );
                
        idFields = __idFields;
    }
}
