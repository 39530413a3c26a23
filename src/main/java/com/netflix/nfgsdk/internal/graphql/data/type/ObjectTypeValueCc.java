package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeValueCc, named as its holder names it.
 */
public abstract class ObjectTypeValueCc {
    public static final ObjectType type = new ObjectType("ObjectTypeValueCc", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
