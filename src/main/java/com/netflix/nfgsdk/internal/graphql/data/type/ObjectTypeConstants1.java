package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeConstants1, named as its holder names it.
 */
public abstract class ObjectTypeConstants1 {
    public static final ObjectType type = new ObjectType("ObjectTypeConstants1", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
