/*
 * Declares the Apollo ObjectType PinotKidsFavoritesSectionTreatment, implementing the one
 * interface in PinotBaseSectionTreatmentType; Companion is its companion class's static INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotKidsFavoritesSectionTreatmentType {
    public static final PinotKidsFavoritesSectionTreatmentCompanion Companion = PinotKidsFavoritesSectionTreatmentCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotKidsFavoritesSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
}
