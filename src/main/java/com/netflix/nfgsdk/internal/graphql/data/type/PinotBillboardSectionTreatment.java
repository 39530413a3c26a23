package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotBillboardSectionTreatment {
    public static final PinotBillboardSectionTreatmentCompanion Companion = new PinotBillboardSectionTreatmentCompanion(null);
    /**
     * Implements the one interface from PinotBaseSectionTreatmentType; mask 2 keeps this list.
     */
    public static final ObjectType type = new ObjectType("PinotBillboardSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
