package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionP, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionP {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionP", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
