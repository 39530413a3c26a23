/*
 * Defines the object-type descriptor PinotPrelaunchBillboardEntityTreatment, which implements five
 * interface descriptors collected in a static block.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotPrelaunchBillboardEntityTreatment {
    public static final PinotPrelaunchBillboardEntityTreatmentAccessor Companion = PinotPrelaunchBillboardEntityTreatmentAccessor.INSTANCE;
    public static final ObjectType type;

    static {
        // The five interfaces are read in this order, each initializing its class first, and
        // listOf keeps that order; PinotStandardEducationBillboardEntityTreatment uses three of
        // them.
        List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.type, PinotButtonContainerType.type, PinotCalloutsEntityContainerType.type, PinotContentMetadataContainerInterfaceType.type, PinotUnifiedEntityContainerType.type});
        type = new ObjectType("PinotPrelaunchBillboardEntityTreatment", java.util.Collections.emptyList(), list);
    }
}
