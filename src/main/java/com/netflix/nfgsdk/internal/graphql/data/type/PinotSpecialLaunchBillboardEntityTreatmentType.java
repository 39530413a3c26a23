package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotSpecialLaunchBillboardEntityTreatmentType {
    public static final PinotSpecialLaunchBillboardEntityTreatmentTypeCompanion Companion = new PinotSpecialLaunchBillboardEntityTreatmentTypeCompanion(null);
    public static final ObjectType type;

    static {
        // Three interfaces, a subset of those on PinotCloudAppIconBillboardEntityTreatmentType;
        // each Companion read initializes its class.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.Companion.getType(),
                PinotButtonContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()});
        // Mask 2 defaults only the second argument.
        type = new ObjectType("PinotSpecialLaunchBillboardEntityTreatment", null, list, 2, null);
    }
}
