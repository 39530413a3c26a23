package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseLargeSectionTreatmentType {
    public static final PinotEclipseLargeSectionTreatmentTypeCompanion Companion = new PinotEclipseLargeSectionTreatmentTypeCompanion(null);
    /**
     * Implements the base section treatment interface. Mask 2 defaults the key fields only.
     */
    public static final ObjectType type = new ObjectType("PinotEclipseLargeSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
