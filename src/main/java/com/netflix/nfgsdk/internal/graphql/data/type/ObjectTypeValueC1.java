package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeValueC1, named as its holder names it.
 */
public abstract class ObjectTypeValueC1 {
    public static final ObjectType type = new ObjectType("ObjectTypeValueC1", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
