package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotKidsFavoritesSectionTreatmentType {
    public static final PinotKidsFavoritesSectionTreatmentTypeCompanion Companion = new PinotKidsFavoritesSectionTreatmentTypeCompanion(null);
    /**
     * Implements only the base section treatment interface. Mask 2 keeps that single-element list.
     */
    public static final ObjectType type = new ObjectType("PinotKidsFavoritesSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
