/*
 * Defines the object-type descriptor UPIHandleAvailable with both lists empty; it is the first
 * member of the UPIHandleAvailabilityOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UPIHandleAvailable {
    public static final UPIHandleAvailableAccessor Companion = UPIHandleAvailableAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("UPIHandleAvailable", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
