package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefE, named as its holder names it.
 */
public abstract class ObjectTypeDefE {
    public static final ObjectType type = new ObjectType("ObjectTypeDefE", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
