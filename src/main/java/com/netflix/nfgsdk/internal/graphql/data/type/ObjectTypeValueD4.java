package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeValueD4, named as its holder names it.
 */
public abstract class ObjectTypeValueD4 {
    public static final ObjectType type = new ObjectType("ObjectTypeValueD4", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
