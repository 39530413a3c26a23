package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDef1, named as its holder names it.
 */
public abstract class ObjectTypeDef1 {
    public static final ObjectType type = new ObjectType("ObjectTypeDef1", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
