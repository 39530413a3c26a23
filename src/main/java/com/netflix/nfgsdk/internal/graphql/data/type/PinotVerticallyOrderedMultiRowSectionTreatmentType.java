package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotVerticallyOrderedMultiRowSectionTreatmentType {
    public static final PinotVerticallyOrderedMultiRowSectionTreatmentTypeCompanion Companion = new PinotVerticallyOrderedMultiRowSectionTreatmentTypeCompanion(null);
    /**
     * Implements only the base section-treatment interface; mask 2 keeps the one-element list
     * passed third.
     */
    public static final ObjectType type = new ObjectType("PinotVerticallyOrderedMultiRowSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.interfaceType()), 2, null);
}
