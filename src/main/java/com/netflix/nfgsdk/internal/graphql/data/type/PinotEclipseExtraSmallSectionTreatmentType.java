/*
 * Declares the Apollo ObjectType PinotEclipseExtraSmallSectionTreatment implementing the interface
 * in PinotBaseSectionTreatmentType; Companion is its companion class's static INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseExtraSmallSectionTreatmentType {
    public static final PinotEclipseExtraSmallSectionTreatmentCompanion Companion = PinotEclipseExtraSmallSectionTreatmentCompanion.INSTANCE;
    /**
     * One-element interface list, with no key fields.
     */
    public static final ObjectType type = new ObjectType("PinotEclipseExtraSmallSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
}
