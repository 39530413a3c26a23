package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotSmallSectionTreatmentType {
    public static final PinotSmallSectionTreatmentTypeCompanion Companion = new PinotSmallSectionTreatmentTypeCompanion(null);
    /**
     * Mask 2 defaults only argument two, so this single-interface list is not replaced by a
     * default.
     */
    public static final ObjectType type = new ObjectType("PinotSmallSectionTreatment", null,
            CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
