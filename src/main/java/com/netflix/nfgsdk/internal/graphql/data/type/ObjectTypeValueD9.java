package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeValueD9, named as its holder names it.
 */
public abstract class ObjectTypeValueD9 {
    public static final ObjectType type = new ObjectType("ObjectTypeValueD9", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
