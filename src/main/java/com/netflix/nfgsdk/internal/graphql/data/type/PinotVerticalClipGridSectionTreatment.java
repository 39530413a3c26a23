package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotVerticalClipGridSectionTreatment {
    public static final PinotVerticalClipGridSectionTreatmentCompanion Companion = new PinotVerticalClipGridSectionTreatmentCompanion(null);
    /**
     * Shares the "ab67034_" name prefix with the fan and tall variants; the class names omit it.
     */
    public static final ObjectType type = new ObjectType("ab67034_PinotVerticalClipGridSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
