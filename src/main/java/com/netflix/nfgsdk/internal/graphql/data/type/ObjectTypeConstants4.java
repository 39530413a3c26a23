package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeConstants4, named as its holder names it.
 */
public abstract class ObjectTypeConstants4 {
    public static final ObjectType type = new ObjectType("ObjectTypeConstants4", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
