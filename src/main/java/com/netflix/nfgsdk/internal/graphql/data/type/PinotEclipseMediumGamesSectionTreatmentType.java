package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseMediumGamesSectionTreatmentType {
    public static final PinotEclipseMediumGamesSectionTreatmentTypeCompanion Companion = new PinotEclipseMediumGamesSectionTreatmentTypeCompanion(null);
    public static final ObjectType type;

    static {
        // Implements only the base section treatment interface, as a one-element list.
        type = new ObjectType("PinotEclipseMediumGamesSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
    }
}
