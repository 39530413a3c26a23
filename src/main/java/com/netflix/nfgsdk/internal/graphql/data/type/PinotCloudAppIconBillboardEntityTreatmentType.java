package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotCloudAppIconBillboardEntityTreatmentType {
    public static final PinotCloudAppIconBillboardEntityTreatmentTypeCompanion Companion = new PinotCloudAppIconBillboardEntityTreatmentTypeCompanion(null);
    public static final ObjectType type;

    static {
        // Five interfaces; each Companion read initializes that interface class before getType()
        // returns its type.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.Companion.getType(),
                PinotButtonContainerType.Companion.getType(), PinotCalloutsEntityContainerType.Companion.getType(),
                PinotContentMetadataContainerInterfaceType.Companion.getType(),
                PinotUnifiedEntityContainerType.Companion.getType()});
        // Mask 2 defaults only the second argument, so the five-entry list is passed through.
        type = new ObjectType("PinotCloudAppIconBillboardEntityTreatment", null, list, 2, null);
    }
}
