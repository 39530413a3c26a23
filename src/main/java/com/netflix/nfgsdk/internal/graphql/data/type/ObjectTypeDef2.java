package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDef2, named as its holder names it.
 */
public abstract class ObjectTypeDef2 {
    public static final ObjectType type = new ObjectType("ObjectTypeDef2", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
