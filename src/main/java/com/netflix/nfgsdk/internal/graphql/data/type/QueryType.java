package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class QueryType {
    public static final QueryTypeCompanion Companion = new QueryTypeCompanion(null);
    /**
     * Mask 6 defaults key fields and interfaces for this Query type.
     */
    public static final ObjectType type = new ObjectType("Query", null, null, 6, null);
}
