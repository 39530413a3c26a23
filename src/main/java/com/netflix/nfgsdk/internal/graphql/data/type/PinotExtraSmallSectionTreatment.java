/*
 * Defines the object-type descriptor PinotExtraSmallSectionTreatment, whose interface list holds
 * the single PinotBaseSectionTreatmentType descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotExtraSmallSectionTreatment {
    public static final PinotExtraSmallSectionTreatmentAccessor Companion = PinotExtraSmallSectionTreatmentAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotExtraSmallSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
}
