package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotTrailersSectionTreatmentType {
    public static final PinotTrailersSectionTreatmentTypeCompanion Companion = new PinotTrailersSectionTreatmentTypeCompanion(null);
    /**
     * Mask 2 means the second argument takes its default, and the PinotBaseSectionTreatmentType
     * list is passed through.
     */
    public static final ObjectType type = new ObjectType("PinotTrailersSectionTreatment", null,
            CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
