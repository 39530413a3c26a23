package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotPostPlayPreviewSectionTreatmentType {
    public static final PinotPostPlayPreviewSectionTreatmentHolder companion = new PinotPostPlayPreviewSectionTreatmentHolder(null);
    /**
     * The single interface is built before this field is assigned. This type is also a member of
     * the PinotSectionTreatment union.
     */
    public static final ObjectType type = new ObjectType("PinotPostPlayPreviewSectionTreatment", null,
            CollectionsKt.listOf(PinotBaseSectionTreatmentType.companion.type()), 2, null);
}
