package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionN, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionN {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionN", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
