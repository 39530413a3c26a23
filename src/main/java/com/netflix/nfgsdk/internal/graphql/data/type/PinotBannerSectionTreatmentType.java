/*
 * Holds the ObjectType descriptor for PinotBannerSectionTreatment, which implements only
 * PinotBaseSectionTreatmentType. Companion is ObjectTypeHolderS9.INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotBannerSectionTreatmentType {
    public static final ObjectTypeHolderS9 Companion = ObjectTypeHolderS9.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotBannerSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
}
