/*
 * Defines the object-type descriptor PinotBillboardSectionTreatment, whose interface list holds
 * the single PinotBaseSectionTreatmentType descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotBillboardSectionTreatment {
    public static final PinotBillboardSectionTreatmentAccessor Companion = PinotBillboardSectionTreatmentAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotBillboardSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
}
