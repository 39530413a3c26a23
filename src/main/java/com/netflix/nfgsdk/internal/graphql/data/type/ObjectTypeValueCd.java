package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeValueCd, named as its holder names it.
 */
public abstract class ObjectTypeValueCd {
    public static final ObjectType type = new ObjectType("ObjectTypeValueCd", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
