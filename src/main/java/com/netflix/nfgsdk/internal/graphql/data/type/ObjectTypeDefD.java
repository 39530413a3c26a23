package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefD, named as its holder names it.
 */
public abstract class ObjectTypeDefD {
    public static final ObjectType type = new ObjectType("ObjectTypeDefD", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
