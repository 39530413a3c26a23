/*
 * Declares the Apollo ObjectType PinotSuggestionsSectionTreatment, implementing the single
 * interface in PinotBaseSectionTreatmentType; Companion comes from its companion class's static
 * INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotSuggestionsSectionTreatmentType {
    public static final PinotSuggestionsSectionTreatmentCompanion Companion = PinotSuggestionsSectionTreatmentCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotSuggestionsSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
}
