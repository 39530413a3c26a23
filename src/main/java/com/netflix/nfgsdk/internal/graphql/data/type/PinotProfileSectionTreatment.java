package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotProfileSectionTreatment {
    public static final PinotProfileSectionTreatmentCompanion Companion = new PinotProfileSectionTreatmentCompanion(null);
    /**
     * One interface from PinotBaseSectionTreatmentType; mask 2 defaults only the second argument.
     */
    public static final ObjectType type = new ObjectType("PinotProfileSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.Companion.getType()), 2, null);
}
