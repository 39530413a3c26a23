package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionU, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionU {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionU", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
