package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionE, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionE {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionE", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
