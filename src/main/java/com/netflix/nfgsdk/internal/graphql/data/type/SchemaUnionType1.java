package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.UnionType;

/**
 * Schema union type SchemaUnionType1, named as its holder names it.
 */
public abstract class SchemaUnionType1 {
    public static final UnionType type = new UnionType("SchemaUnionType1");
}
