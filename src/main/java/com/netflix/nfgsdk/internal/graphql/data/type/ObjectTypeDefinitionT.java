package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionT, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionT {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionT", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
