package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefA, named as its holder names it.
 */
public abstract class ObjectTypeDefA {
    public static final ObjectType type = new ObjectType("ObjectTypeDefA", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
