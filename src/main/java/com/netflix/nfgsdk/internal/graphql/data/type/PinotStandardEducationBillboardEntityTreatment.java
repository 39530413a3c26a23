package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardEducationBillboardEntityTreatment {
    public static final PinotStandardEducationBillboardEntityTreatmentCompanion Companion = new PinotStandardEducationBillboardEntityTreatmentCompanion(null);
    public static final ObjectType type;

    static {
        // Three of the interfaces the prelaunch billboard treatment lists, without
        // PinotCalloutsEntityContainerType and PinotContentMetadataContainerInterfaceType; each
        // initializes here first.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.Companion.getType(), PinotButtonContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()});
        type = new ObjectType("PinotStandardEducationBillboardEntityTreatment", null, list, 2, null);
    }
}
