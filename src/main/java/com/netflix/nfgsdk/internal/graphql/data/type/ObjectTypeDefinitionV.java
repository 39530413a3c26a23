package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionV, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionV {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionV", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
