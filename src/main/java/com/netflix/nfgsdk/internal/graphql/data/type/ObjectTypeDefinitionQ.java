package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionQ, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionQ {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionQ", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
