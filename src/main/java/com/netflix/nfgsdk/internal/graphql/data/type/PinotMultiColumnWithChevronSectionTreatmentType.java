/*
 * Holds the ObjectType descriptor for PinotMultiColumnWithChevronSectionTreatment, which
 * implements PinotBaseSectionTreatmentType. Companion is ObjectTypeHolderRc.INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotMultiColumnWithChevronSectionTreatmentType {
    public static final ObjectTypeHolderRc Companion = ObjectTypeHolderRc.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotMultiColumnWithChevronSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
}
