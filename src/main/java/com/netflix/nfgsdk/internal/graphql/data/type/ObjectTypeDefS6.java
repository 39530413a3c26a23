package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefS6, named as its holder names it.
 */
public abstract class ObjectTypeDefS6 {
    public static final ObjectType type = new ObjectType("ObjectTypeDefS6", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
