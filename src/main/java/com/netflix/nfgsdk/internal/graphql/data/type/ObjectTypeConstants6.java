package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeConstants6, named as its holder names it.
 */
public abstract class ObjectTypeConstants6 {
    public static final ObjectType type = new ObjectType("ObjectTypeConstants6", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
