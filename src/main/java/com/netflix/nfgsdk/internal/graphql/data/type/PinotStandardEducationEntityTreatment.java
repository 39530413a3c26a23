package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardEducationEntityTreatment {
    public static final PinotStandardEducationEntityTreatmentCompanion Companion = new PinotStandardEducationEntityTreatmentCompanion(null);
    public static final ObjectType type;

    static {
        // Two interfaces; unlike the education billboard treatment, this omits
        // PinotBaseBillboardEntityTreatmentType, and both classes initialize here first.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.Companion.getType(), PinotUnifiedEntityContainerType.Companion.getType()});
        type = new ObjectType("PinotStandardEducationEntityTreatment", null, list, 2, null);
    }
}
