package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotMobileAppIconBillboardEntityTreatmentType {
    public static final PinotMobileAppIconBillboardEntityTreatmentHolder companion = new PinotMobileAppIconBillboardEntityTreatmentHolder(null);
    public static final ObjectType type;

    static {
        // With five interfaces, this is the widest list here. It combines the billboard base and
        // button container of PinotAwardsBillboardEntityTreatment with the callouts and
        // content-metadata containers.
        List typeSets = CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.companion.type(), PinotButtonContainerType.companion.type(), PinotCalloutsEntityContainerType.companion.type(), PinotContentMetadataContainerInterfaceType.companion.type(), PinotUnifiedEntityContainerType.companion.type()});
        type = new ObjectType("PinotMobileAppIconBillboardEntityTreatment", null, typeSets, 2, null);
    }
}
