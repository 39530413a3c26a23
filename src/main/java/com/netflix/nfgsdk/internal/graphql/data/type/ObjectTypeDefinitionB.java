package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionB, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionB {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionB", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
