package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotCharacterCircleEntityTreatmentType {
    public static final PinotCharacterCircleEntityTreatmentHolder companion = new PinotCharacterCircleEntityTreatmentHolder(null);
    /**
     * The single interface is wrapped in a one-element list. PinotUnifiedEntityContainer is
     * initialised before this field is assigned.
     */
    public static final ObjectType type = new ObjectType("PinotCharacterCircleEntityTreatment", null,
            CollectionsKt.listOf(PinotUnifiedEntityContainerType.companion.type()), 2, null);
}
