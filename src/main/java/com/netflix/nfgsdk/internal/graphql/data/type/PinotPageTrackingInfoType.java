package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotPageTrackingInfoType {
    public static final PinotPageTrackingInfoTypeCompanion Companion = new PinotPageTrackingInfoTypeCompanion(null);
    /**
     * Interface type. Mask 6 leaves both list arguments at their defaults.
     */
    public static final InterfaceType type = new InterfaceType("PinotPageTrackingInfo", null, null, 6, null);
}
