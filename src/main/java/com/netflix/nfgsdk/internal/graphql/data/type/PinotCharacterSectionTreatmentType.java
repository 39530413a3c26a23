/*
 * Holds the ObjectType descriptor for PinotCharacterSectionTreatment, which implements
 * PinotBaseSectionTreatmentType. Companion is ObjectTypeHolderSa.INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotCharacterSectionTreatmentType {
    public static final ObjectTypeHolderSa Companion = ObjectTypeHolderSa.INSTANCE;
    public static final ObjectType type = new ObjectType("PinotCharacterSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
}
