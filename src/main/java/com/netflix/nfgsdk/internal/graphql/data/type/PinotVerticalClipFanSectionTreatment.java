/*
 * Defines the object-type descriptor for PinotVerticalClipFanSectionTreatment with one
 * section-treatment interface; its schema name carries the ab67034_ prefix, so it differs from the
 * class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotVerticalClipFanSectionTreatment {
    public static final PinotVerticalClipFanSectionTreatmentAccessor Companion = PinotVerticalClipFanSectionTreatmentAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("ab67034_PinotVerticalClipFanSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
}
