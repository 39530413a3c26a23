/*
 * Holds the Apollo ObjectType PinotTallPanelEntityTreatment, which implements one interface taken
 * from PinotUnifiedEntityContainerType; that class loads first to supply it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotTallPanelEntityTreatmentType {
    public static final PinotTallPanelEntityTreatmentCompanion Companion = PinotTallPanelEntityTreatmentCompanion.INSTANCE;
    public static final ObjectType type;

    static {
        type = new ObjectType("PinotTallPanelEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));
    }
}
