package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type SchemaObjectType1, named as its holder names it.
 */
public abstract class SchemaObjectType1 {
    public static final ObjectType type = new ObjectType("SchemaObjectType1", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
