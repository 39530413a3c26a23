package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UPIHandleAvailable {
    public static final UPIHandleAvailableCompanion Companion = new UPIHandleAvailableCompanion(null);
    /**
     * One of the three members of the UPIHandleAvailabilityOutcome union.
     */
    public static final ObjectType type = new ObjectType("UPIHandleAvailable", null, null, 6, null);
}
