package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionA, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionA {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionA", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
