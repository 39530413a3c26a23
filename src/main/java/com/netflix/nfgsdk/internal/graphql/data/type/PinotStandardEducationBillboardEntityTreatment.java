/*
 * Defines the object-type descriptor PinotStandardEducationBillboardEntityTreatment, which
 * implements three interfaces gathered in a static block.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardEducationBillboardEntityTreatment {
    public static final PinotStandardEducationBillboardEntityTreatmentAccessor Companion = PinotStandardEducationBillboardEntityTreatmentAccessor.INSTANCE;
    public static final ObjectType type;

    static {
        // Billboard base, button container and unified-entity container, in that order; each .type
        // read initializes its class before the list is built.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.type, PinotButtonContainerType.type, PinotUnifiedEntityContainerType.type});
        type = new ObjectType("PinotStandardEducationBillboardEntityTreatment", java.util.Collections.emptyList(), list);
    }
}
