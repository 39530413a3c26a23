package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class EdgeType {
    public static final EdgeHolder companion = new EdgeHolder(null);
    /**
     * The class name drops the Pinot prefix that the schema name PinotEntityEdge keeps.
     */
    public static final ObjectType type = new ObjectType("PinotEntityEdge", null, null, 6, null);
}
