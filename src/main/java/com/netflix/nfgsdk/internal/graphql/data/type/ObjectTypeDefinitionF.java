package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionF, named as its holder names it.
 */
public abstract class ObjectTypeDefinitionF {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionF", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
