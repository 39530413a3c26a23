package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type SchemaObjectType6, named as its holder names it.
 */
public abstract class SchemaObjectType6 {
    public static final ObjectType type = new ObjectType("SchemaObjectType6", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
