package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeValueB2. The schema name is this holder's name without its "Type" ending.
 */
public abstract class ObjectTypeValueB2 {
    public static final ObjectType type = new ObjectType("ObjectTypeValueB2", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
