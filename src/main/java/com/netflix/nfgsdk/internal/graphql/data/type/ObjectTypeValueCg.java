package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeValueCg, named as its holder names it.
 */
public abstract class ObjectTypeValueCg {
    public static final ObjectType type = new ObjectType("ObjectTypeValueCg", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
