/*
 * Holds the Apollo ObjectType descriptor for PinotPrePlayRecapSection.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotPrePlayRecapSectionType {
    public static final PinotPrePlayRecapSectionTypeCompanion Companion = new PinotPrePlayRecapSectionTypeCompanion();
    /**
     * Unlike the section treatments that implement PinotBaseSectionTreatmentType, this one
     * implements PinotPrePostPlayBaseSectionType as its only interface, and it has no key fields.
     */
    public static final ObjectType type = new ObjectType("PinotPrePlayRecapSection", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotPrePostPlayBaseSectionType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotPrePlayRecapSectionTypeCompanion {
        private PinotPrePlayRecapSectionTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
