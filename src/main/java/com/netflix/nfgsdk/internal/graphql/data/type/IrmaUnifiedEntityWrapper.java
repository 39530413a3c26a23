package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class IrmaUnifiedEntityWrapper {
    public static final IrmaUnifiedEntityWrapperCompanion Companion = new IrmaUnifiedEntityWrapperCompanion(null);
    /**
     * An interface type; mask 6 leaves the second and third arguments at their defaults.
     */
    public static final InterfaceType type = new InterfaceType("IrmaUnifiedEntityWrapper", null, null, 6, null);
}
