package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotVerticalClipTallSectionTreatment {
    public static final PinotVerticalClipTallSectionTreatmentCompanion Companion = new PinotVerticalClipTallSectionTreatmentCompanion(null);
    /**
     * The name carries the "ab67034_" prefix the class name drops; keep the string as written.
     */
    public static final ObjectType type = new ObjectType("ab67034_PinotVerticalClipTallSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
