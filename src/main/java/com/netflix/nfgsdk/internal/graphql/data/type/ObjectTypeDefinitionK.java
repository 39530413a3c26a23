package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionK, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionK {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionK", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
