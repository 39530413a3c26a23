package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotCalloutsEntityContainerType {
    public static final PinotCalloutsEntityContainerTypeCompanion Companion = new PinotCalloutsEntityContainerTypeCompanion(null);
    /**
     * Interface listed by the reminder billboard treatment. Mask 6 defaults both lists.
     */
    public static final InterfaceType type = new InterfaceType("PinotCalloutsEntityContainer", null, null, 6, null);
}
