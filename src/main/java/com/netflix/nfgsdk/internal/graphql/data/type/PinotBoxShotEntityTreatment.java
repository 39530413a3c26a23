package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotBoxShotEntityTreatment {
    public static final PinotBoxShotEntityTreatmentCompanion Companion = new PinotBoxShotEntityTreatmentCompanion(null);
    /**
     * Implements one interface from PinotUnifiedEntityContainerType; mask 2 keeps this list as
     * given.
     */
    public static final ObjectType type = new ObjectType("PinotBoxShotEntityTreatment", null, CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType()), 2, null);
}
