package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class EntityConnectionType {
    public static final EntityConnectionHolder companion = new EntityConnectionHolder(null);
    /**
     * The class name drops the Pinot prefix that the schema name PinotEntityConnection keeps.
     */
    public static final ObjectType type = new ObjectType("PinotEntityConnection", null, null, 6, null);
}
