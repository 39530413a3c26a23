package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionD, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionD {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionD", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
