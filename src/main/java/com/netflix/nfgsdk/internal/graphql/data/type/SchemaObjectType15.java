package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type SchemaObjectType15, named as its holder names it.
 */
public abstract class SchemaObjectType15 {
    public static final ObjectType type = new ObjectType("SchemaObjectType15", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
