package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotTrailerWithAppIconEntityTreatmentType {
    public static final PinotTrailerWithAppIconEntityTreatmentHolder companion = new PinotTrailerWithAppIconEntityTreatmentHolder(null);
    /**
     * It implements only the unified entity container, as PinotCharacterCircleEntityTreatment
     * does.
     */
    public static final ObjectType type = new ObjectType("PinotTrailerWithAppIconEntityTreatment", null,
            CollectionsKt.listOf(PinotUnifiedEntityContainerType.companion.type()), 2, null);
}
