/*
 * Reads an object's non-null id and its public identity, and within that the __typename and the
 * handle's fullHandle. The lists are built innermost first, and the public list is assigned at the
 * end of the static block.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.netflix.nfgsdk.internal.graphql.data.type.IdType;
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityType;
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType;
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PublicIdentitySelections {

    public static final List<? extends CompiledSelection> selections ;
    static {
        List handleFullHandleField = CollectionsKt.listOf(
                new CompiledField.Builder("fullHandle",
                        StringScalarType.type).build()
        );

        // Here __typename is an ordinary field with no fragment after it, so every public identity
        // reads the same handle selection whatever its concrete type. The list named typename
        // holds both __typename and the handle field.
        List typename = CollectionsKt.listOf(
                new CompiledField[] {
                        new CompiledField.Builder("__typename",
                                new CompiledNotNullType(StringScalarType.type)).build(),
                        new CompiledField.Builder("handle",
                                UPIHandleType.type).selections(handleFullHandleField).build()
                }
        );

        selections = CollectionsKt.listOf(
                new CompiledField[] {
                        new CompiledField.Builder("id",
                                new CompiledNotNullType(IdType.type)).build(),
                        new CompiledField.Builder("publicIdentity",
                                PublicIdentityType.type).selections(typename).build()
                }
        );
    }

}
