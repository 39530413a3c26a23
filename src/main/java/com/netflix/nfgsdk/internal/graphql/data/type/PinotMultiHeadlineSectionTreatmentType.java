package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotMultiHeadlineSectionTreatmentType {
    public static final PinotMultiHeadlineSectionTreatmentTypeCompanion Companion = new PinotMultiHeadlineSectionTreatmentTypeCompanion(null);
    /**
     * Like the other section treatments here, this implements PinotBaseSectionTreatmentType; mask
     * 2 defaults only the second argument.
     */
    public static final ObjectType type = new ObjectType("PinotMultiHeadlineSectionTreatment", null,
            CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
