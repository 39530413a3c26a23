package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.CustomScalarType;

/**
 * Schema custom scalar type CustomScalarTypeValueCh, named as its holder names it.
 */
public abstract class CustomScalarTypeValueCh {
    public static final CustomScalarType type = new CustomScalarType("CustomScalarTypeValueCh", "kotlin.Any");
}
