package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitions, named as its holder names it.
 */
public abstract class ObjectTypeDefinitions {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitions", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
