package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotMultiColumnWithChevronSectionTreatmentType {
    public static final PinotMultiColumnWithChevronSectionTreatmentTypeCompanion Companion = new PinotMultiColumnWithChevronSectionTreatmentTypeCompanion(null);
    /**
     * Mask 2 defaults only the second argument, so the third, implementing
     * PinotBaseSectionTreatmentType, is used as passed.
     */
    public static final ObjectType type = new ObjectType("PinotMultiColumnWithChevronSectionTreatment", null,
            CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
