package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeConstants5, named as its holder names it.
 */
public abstract class ObjectTypeConstants5 {
    public static final ObjectType type = new ObjectType("ObjectTypeConstants5", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
