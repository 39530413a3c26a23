package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotTallPanelEntityTreatmentType {
    public static final PinotTallPanelEntityTreatmentTypeCompanion Companion = new PinotTallPanelEntityTreatmentTypeCompanion(null);
    public static final ObjectType type;

    static {
        // Implements only the unified entity container interface, passed as a one-element list.
        type = new ObjectType("PinotTallPanelEntityTreatment", null, CollectionsKt.listOf(PinotUnifiedEntityContainerType.Companion.getType()), 2, null);
    }
}
