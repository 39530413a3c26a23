package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeValueCf, named as its holder names it.
 */
public abstract class ObjectTypeValueCf {
    public static final ObjectType type = new ObjectType("ObjectTypeValueCf", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
