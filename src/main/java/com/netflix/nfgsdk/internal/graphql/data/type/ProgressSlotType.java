package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ProgressSlotType {
    public static final ProgressSlotHolder companion = new ProgressSlotHolder(null);
    /**
     * The name must match the schema spelling exactly, including the prefix and underscore.
     */
    public static final ObjectType type = new ObjectType("NGPProgress_Slot", null, null, 6, null);
}
