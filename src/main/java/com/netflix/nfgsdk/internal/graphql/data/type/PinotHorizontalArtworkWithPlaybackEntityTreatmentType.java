package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotHorizontalArtworkWithPlaybackEntityTreatmentType {
    public static final PinotHorizontalArtworkWithPlaybackEntityTreatmentTypeCompanion Companion = new PinotHorizontalArtworkWithPlaybackEntityTreatmentTypeCompanion(null);
    /**
     * Implements only the unified entity container interface. Mask 2 defaults the key fields
     * alone.
     */
    public static final ObjectType type = new ObjectType("PinotHorizontalArtworkWithPlaybackEntityTreatment", null, CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType()), 2, null);
}
