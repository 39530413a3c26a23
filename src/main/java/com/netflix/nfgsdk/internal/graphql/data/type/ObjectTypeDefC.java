package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefC, named as its holder names it.
 */
public abstract class ObjectTypeDefC {
    public static final ObjectType type = new ObjectType("ObjectTypeDefC", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
