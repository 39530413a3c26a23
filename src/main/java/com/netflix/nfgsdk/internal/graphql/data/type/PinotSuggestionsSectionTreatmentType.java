package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotSuggestionsSectionTreatmentType {
    public static final PinotSuggestionsSectionTreatmentTypeCompanion Companion = new PinotSuggestionsSectionTreatmentTypeCompanion(null);
    /**
     * Section treatment implementing the base section interface. Mask 2 defaults the key fields
     * only.
     */
    public static final ObjectType type = new ObjectType("PinotSuggestionsSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
