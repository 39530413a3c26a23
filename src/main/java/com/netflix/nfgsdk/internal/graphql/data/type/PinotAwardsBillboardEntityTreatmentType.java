package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotAwardsBillboardEntityTreatmentType {
    public static final PinotAwardsBillboardEntityTreatmentHolder companion = new PinotAwardsBillboardEntityTreatmentHolder(null);
    public static final ObjectType type;

    static {
        // It shares these three interfaces with PinotMobileAppIconBillboardEntityTreatment, which
        // also lists the callouts and content-metadata containers.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.companion.type(), PinotButtonContainerType.companion.type(), PinotUnifiedEntityContainerType.companion.type()});
        type = new ObjectType("PinotAwardsBillboardEntityTreatment", null, typeSets, 2, null);
    }
}
