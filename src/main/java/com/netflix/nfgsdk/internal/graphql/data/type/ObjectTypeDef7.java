package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDef7, named as its holder names it.
 */
public abstract class ObjectTypeDef7 {
    public static final ObjectType type = new ObjectType("ObjectTypeDef7", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
