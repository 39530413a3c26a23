package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotExtraSmallSectionTreatment {
    public static final PinotExtraSmallSectionTreatmentCompanion Companion = new PinotExtraSmallSectionTreatmentCompanion(null);
    /**
     * One interface, read from PinotBaseSectionTreatmentType when this class initializes; mask 2
     * keeps the list.
     */
    public static final ObjectType type = new ObjectType("PinotExtraSmallSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
