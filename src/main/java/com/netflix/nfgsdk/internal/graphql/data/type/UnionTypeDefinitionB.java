package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.UnionType;

/**
 * Schema union type UnionTypeDefinitionB, named as its holder names it.
 */
public abstract class UnionTypeDefinitionB {
    public static final UnionType type = new UnionType("UnionTypeDefinitionB");
}
