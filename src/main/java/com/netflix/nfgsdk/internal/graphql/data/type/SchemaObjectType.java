package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type SchemaObjectType, named as its holder names it.
 */
public abstract class SchemaObjectType {
    public static final ObjectType type = new ObjectType("SchemaObjectType", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
