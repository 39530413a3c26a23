package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionG, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionG {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionG", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
