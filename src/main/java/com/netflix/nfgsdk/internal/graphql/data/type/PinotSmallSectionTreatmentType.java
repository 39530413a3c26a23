/*
 * Holds the Apollo ObjectType descriptor for PinotSmallSectionTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotSmallSectionTreatmentType {
    public static final PinotSmallSectionTreatmentTypeCompanion Companion = new PinotSmallSectionTreatmentTypeCompanion();
    /**
     * Its only interface is PinotBaseSectionTreatmentType, held in a one-element list, and it has
     * no key fields.
     */
    public static final ObjectType type = new ObjectType("PinotSmallSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotSmallSectionTreatmentTypeCompanion {
        private PinotSmallSectionTreatmentTypeCompanion() {
        }

        /**
         * getType and type are aliases that return the same static instance.
         */
        public ObjectType getType() {
            return type;
        }

        public ObjectType type() {
            return type;
        }
    }
}
