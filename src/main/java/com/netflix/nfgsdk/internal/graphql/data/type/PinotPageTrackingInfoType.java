/*
 * Declares the Apollo InterfaceType PinotPageTrackingInfo with no key fields or parent interfaces;
 * Companion is its companion class's static INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotPageTrackingInfoType {
    public static final PinotPageTrackingInfoCompanion Companion = PinotPageTrackingInfoCompanion.INSTANCE;
    public static final InterfaceType type = new InterfaceType("PinotPageTrackingInfo", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
