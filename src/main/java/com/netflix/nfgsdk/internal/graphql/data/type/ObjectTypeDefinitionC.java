package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type ObjectTypeDefinitionC. The schema name is this holder's name without its "Type" ending.
 */
public abstract class ObjectTypeDefinitionC {
    public static final ObjectType type = new ObjectType("ObjectTypeDefinitionC", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
