/*
 * Declares the Apollo ObjectType PinotEclipseLargeSectionTreatment, which implements the one
 * interface in PinotBaseSectionTreatmentType, with no key fields; Companion comes from its
 * companion class's static INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseLargeSectionTreatmentType {
    public static final PinotEclipseLargeSectionTreatmentCompanion Companion = PinotEclipseLargeSectionTreatmentCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotEclipseLargeSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
}
