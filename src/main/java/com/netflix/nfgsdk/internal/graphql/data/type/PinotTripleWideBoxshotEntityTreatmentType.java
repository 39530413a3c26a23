package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotTripleWideBoxshotEntityTreatmentType {
    public static final PinotTripleWideBoxshotEntityTreatmentTypeCompanion Companion = new PinotTripleWideBoxshotEntityTreatmentTypeCompanion(null);
    /**
     * A PinotUIEntity union member; mask 2 leaves the PinotUnifiedEntityContainerType list in
     * place and defaults argument two.
     */
    public static final ObjectType type = new ObjectType("PinotTripleWideBoxshotEntityTreatment", null,
            CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType()), 2, null);
}
