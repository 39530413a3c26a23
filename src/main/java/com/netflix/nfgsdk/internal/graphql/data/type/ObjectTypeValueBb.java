package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeValueBb, named as its holder names it.
 */
public abstract class ObjectTypeValueBb {
    public static final ObjectType type = new ObjectType("ObjectTypeValueBb", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
