package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotButtonContainerType {
    public static final PinotButtonContainerTypeCompanion Companion = new PinotButtonContainerTypeCompanion(null);
    /**
     * Mask 6 marks the second and third arguments as defaulted, so their nulls are ignored.
     */
    public static final InterfaceType type = new InterfaceType("PinotButtonContainer", null, null, 6, null);
}
