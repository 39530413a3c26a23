package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionO, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionO {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionO", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
