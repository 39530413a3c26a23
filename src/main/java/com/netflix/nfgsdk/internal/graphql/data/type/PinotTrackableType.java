package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotTrackableType {
    public static final PinotTrackableHolder companion = new PinotTrackableHolder(null);
    /**
     * This interface is shared by the action types and can never be a concrete __typename.
     */
    public static final InterfaceType type = new InterfaceType("PinotTrackable", null, null, 6, null);
}
