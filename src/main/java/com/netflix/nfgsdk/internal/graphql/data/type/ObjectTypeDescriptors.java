package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDescriptors, named as its holder names it.
 */
public abstract class ObjectTypeDescriptors {
    public static final ObjectType type = new ObjectType("ObjectTypeDescriptors", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
