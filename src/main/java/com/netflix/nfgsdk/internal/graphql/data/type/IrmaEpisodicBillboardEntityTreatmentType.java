package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class IrmaEpisodicBillboardEntityTreatmentType {
    public static final IrmaEpisodicBillboardEntityTreatmentHolder companion = new IrmaEpisodicBillboardEntityTreatmentHolder(null);
    public static final ObjectType type;

    static {
        // It adds PinotButtonContainer to the three interfaces shared with the other Irma
        // treatments. IrmaBillboardEntity registers the schema name IrmaEntityTreatment.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.companion.type(), IrmaUnifiedEntityWrapper.companion.type(), NodeType.companion.type(), PinotButtonContainerType.companion.type()});
        type = new ObjectType("IrmaEpisodicBillboardEntityTreatment", null, typeSets, 2, null);
    }
}
