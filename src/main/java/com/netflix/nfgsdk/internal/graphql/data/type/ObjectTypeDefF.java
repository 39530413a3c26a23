package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefF, named as its holder names it.
 */
public abstract class ObjectTypeDefF {
    public static final ObjectType type = new ObjectType("ObjectTypeDefF", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
