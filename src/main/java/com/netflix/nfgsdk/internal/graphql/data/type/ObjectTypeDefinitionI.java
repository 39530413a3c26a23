package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionI, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionI {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionI", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
