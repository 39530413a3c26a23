/*
 * Holds the Apollo ObjectType descriptor for PinotMyListSectionTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotMyListSectionTreatmentType {
    public static final PinotMyListSectionTreatmentTypeCompanion Companion = new PinotMyListSectionTreatmentTypeCompanion();
    /**
     * It implements only PinotBaseSectionTreatmentType, which is read from that class's static
     * field, and it has no key fields.
     */
    public static final ObjectType type = new ObjectType("PinotMyListSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotMyListSectionTreatmentTypeCompanion {
        private PinotMyListSectionTreatmentTypeCompanion() {
        }

        /**
         * getType and type both return this one static instance.
         */
        public ObjectType getType() {
            return type;
        }

        public ObjectType type() {
            return type;
        }
    }
}
