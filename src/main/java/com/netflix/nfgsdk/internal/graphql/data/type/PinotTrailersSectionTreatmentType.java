/*
 * Holds the ObjectType descriptor for PinotTrailersSectionTreatment, which implements
 * PinotBaseSectionTreatmentType. Companion is ObjectTypeHolderRf.INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotTrailersSectionTreatmentType {
    public static final ObjectTypeHolderRf Companion = ObjectTypeHolderRf.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotTrailersSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
}
