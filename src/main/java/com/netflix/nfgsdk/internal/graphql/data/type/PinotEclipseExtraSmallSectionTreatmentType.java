package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseExtraSmallSectionTreatmentType {
    public static final PinotEclipseExtraSmallSectionTreatmentTypeCompanion Companion = new PinotEclipseExtraSmallSectionTreatmentTypeCompanion(null);
    /**
     * Implements just the base section treatment interface. Mask 2 defaults only the key fields.
     */
    public static final ObjectType type = new ObjectType("PinotEclipseExtraSmallSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
