package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotMyListSectionTreatmentType {
    public static final PinotMyListSectionTreatmentTypeCompanion Companion = new PinotMyListSectionTreatmentTypeCompanion(null);
    /**
     * Mask 2 keeps the PinotBaseSectionTreatmentType list and defaults only the second argument.
     */
    public static final ObjectType type = new ObjectType("PinotMyListSectionTreatment", null,
            CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
