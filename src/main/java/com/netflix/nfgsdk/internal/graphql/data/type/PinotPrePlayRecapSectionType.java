package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotPrePlayRecapSectionType {
    public static final PinotPrePlayRecapSectionTypeCompanion Companion = new PinotPrePlayRecapSectionTypeCompanion(null);
    /**
     * Implements PinotPrePostPlayBaseSectionType, not PinotBaseSectionTreatmentType; mask 2
     * defaults argument two.
     */
    public static final ObjectType type = new ObjectType("PinotPrePlayRecapSection", null,
            CollectionsKt.listOf(PinotPrePostPlayBaseSectionType.Companion.getType()), 2, null);
}
