/*
 * Holds the Apollo ObjectType descriptor for PinotMultiHeadlineSectionTreatment.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotMultiHeadlineSectionTreatmentType {
    public static final PinotMultiHeadlineSectionTreatmentTypeCompanion Companion = new PinotMultiHeadlineSectionTreatmentTypeCompanion();
    /**
     * Its single interface is PinotBaseSectionTreatmentType, wrapped in a one-element list, and it
     * has no key fields.
     */
    public static final ObjectType type = new ObjectType("PinotMultiHeadlineSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotMultiHeadlineSectionTreatmentTypeCompanion {
        private PinotMultiHeadlineSectionTreatmentTypeCompanion() {
        }

        /**
         * getType and type are aliases that return the same static descriptor.
         */
        public ObjectType getType() {
            return type;
        }

        public ObjectType type() {
            return type;
        }
    }
}
