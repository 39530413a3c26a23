package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class IrmaBillboardEntity {
    public static final IrmaEntityTreatmentHolder companion = new IrmaEntityTreatmentHolder(null);
    /**
     * The schema name registered here is IrmaEntityTreatment, which differs from this class's own
     * name.
     */
    public static final InterfaceType type = new InterfaceType("IrmaEntityTreatment", null, null, 6, null);
}
