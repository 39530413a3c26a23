package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotContinueWatchingSectionTreatmentType {
    public static final PinotContinueWatchingSectionTreatmentTypeCompanion Companion = new PinotContinueWatchingSectionTreatmentTypeCompanion(null);
    /**
     * Implements only the base section-treatment interface; mask 2 keeps the one-element list.
     */
    public static final ObjectType type = new ObjectType("PinotContinueWatchingSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.interfaceType()), 2, null);
}
