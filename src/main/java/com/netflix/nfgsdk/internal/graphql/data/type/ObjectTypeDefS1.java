package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefS1, named as its holder names it.
 */
public abstract class ObjectTypeDefS1 {
    public static final ObjectType type = new ObjectType("ObjectTypeDefS1", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
