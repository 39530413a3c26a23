/*
 * Holds the Apollo ObjectType PinotEclipseMediumGamesSectionTreatment, which implements one
 * interface: the type from PinotBaseSectionTreatmentType, whose class is loaded first to supply
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEclipseMediumGamesSectionTreatmentType {
    public static final PinotCapabilitiesByButtonType Companion = PinotCapabilitiesByButtonType.INSTANCE;
    public static final ObjectType type;

    static {
        type = new ObjectType("PinotEclipseMediumGamesSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
    }
}
