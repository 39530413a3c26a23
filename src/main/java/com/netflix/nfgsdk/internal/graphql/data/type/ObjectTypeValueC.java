package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeValueC, named as its holder names it.
 */
public abstract class ObjectTypeValueC {
    public static final ObjectType type = new ObjectType("ObjectTypeValueC", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
