package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeValueC8, named as its holder names it.
 */
public abstract class ObjectTypeValueC8 {
    public static final ObjectType type = new ObjectType("ObjectTypeValueC8", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
