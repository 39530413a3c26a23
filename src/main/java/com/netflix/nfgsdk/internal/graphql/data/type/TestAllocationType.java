package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class TestAllocationType {
    public static final TestAllocationTypeCompanion Companion = new TestAllocationTypeCompanion(null);
    /**
     * Mask 6 defaults both trailing nulls, so no interfaces are declared.
     */
    public static final ObjectType type = new ObjectType("TestAllocation", null, null, 6, null);
}
