/*
 * Defines the object-type descriptor PinotProfileSectionTreatment with one section-treatment
 * interface, plus a nested accessor offering two getters for it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotProfileSectionTreatment {
    public static final PinotProfileSectionTreatmentCompanion Companion = new PinotProfileSectionTreatmentCompanion();
    /**
     * Assigned after Companion is built; both getters read this field when called, so they see it
     * once initialization ends.
     */
    public static final ObjectType type = new ObjectType("PinotProfileSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotProfileSectionTreatmentCompanion {
        private PinotProfileSectionTreatmentCompanion() {
        }

        public ObjectType getType() {
            return type;
        }

        /**
         * Returns the same object as getType; both stay in use by their callers.
         */
        public ObjectType type() {
            return type;
        }
    }
}
