package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardDestinationEntityTreatment {
    public static final PinotStandardDestinationEntityTreatmentCompanion Companion = new PinotStandardDestinationEntityTreatmentCompanion(null);
    /**
     * Implements one interface; mask 2 defaults only the second argument, so the list passed third
     * is kept.
     */
    public static final ObjectType type = new ObjectType("PinotStandardDestinationEntityTreatment", null, CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType()), 2, null);
}
