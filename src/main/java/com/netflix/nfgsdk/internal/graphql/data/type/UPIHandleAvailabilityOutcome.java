/*
 * Builds the UPIHandleAvailabilityOutcome union descriptor from three object-type members held by
 * other classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UPIHandleAvailabilityOutcome {
    public static final UPIHandleAvailabilityOutcomeAccessor Companion = UPIHandleAvailabilityOutcomeAccessor.INSTANCE;
    public static final UnionType type;

    static {
        // The available type comes first, then the two unavailable types; each .type read
        // initializes its class before the union is built.
        ObjectType[] types = {UPIHandleAvailable.type, UpiHandleUnavailableType.type, UPIHandleUnavailableErrorType.type};
        type = new UnionType("UPIHandleAvailabilityOutcome", types);
    }
}
