/*
 * Describes PinotVerticallyOrderedMultiRowSectionTreatment as an Apollo object type whose only
 * interface is the base section treatment descriptor from PinotBaseSectionTreatmentType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotVerticallyOrderedMultiRowSectionTreatmentType {
    public static final PinotVerticallyOrderedMultiRowSectionTreatmentTypeProvider Companion = PinotVerticallyOrderedMultiRowSectionTreatmentTypeProvider.INSTANCE;
    /**
     * Reading PinotBaseSectionTreatmentType.type here initializes that class before this
     * descriptor is built.
     */
    public static final ObjectType type = new ObjectType("PinotVerticallyOrderedMultiRowSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
}
