package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type SchemaObjectType12, named as its holder names it.
 */
public abstract class SchemaObjectType12 {
    public static final ObjectType type = new ObjectType("SchemaObjectType12", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
