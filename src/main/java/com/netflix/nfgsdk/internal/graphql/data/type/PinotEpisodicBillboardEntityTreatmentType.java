/*
 * Defines the Apollo object type PinotEpisodicBillboardEntityTreatment, which implements the base
 * billboard treatment interface plus the button and unified entity container interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEpisodicBillboardEntityTreatmentType {
    public static final PinotEpisodicBillboardEntityTreatmentTypeProvider Companion = PinotEpisodicBillboardEntityTreatmentTypeProvider.INSTANCE;
    public static final ObjectType type;

    static {
        // Listing PinotBaseBillboardEntityTreatmentType.type first makes that class initialize
        // before the other two; the descriptor keeps the three interfaces in this order.
        type = new ObjectType("PinotEpisodicBillboardEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.type, PinotButtonContainerType.type, PinotUnifiedEntityContainerType.type}));
    }
}
