package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeValueC7, named as its holder names it.
 */
public abstract class ObjectTypeValueC7 {
    public static final ObjectType type = new ObjectType("ObjectTypeValueC7", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
