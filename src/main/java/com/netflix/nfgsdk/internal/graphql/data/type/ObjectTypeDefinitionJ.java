package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionJ, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionJ {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionJ", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
