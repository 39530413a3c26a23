package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotReminderHoverSoonSectionTreatmentType {
    public static final PinotReminderHoverSoonSectionTreatmentTypeCompanion Companion = new PinotReminderHoverSoonSectionTreatmentTypeCompanion(null);
    /**
     * One of several section treatments that implement only the base section treatment interface.
     */
    public static final ObjectType type = new ObjectType("PinotReminderHoverSoonSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
