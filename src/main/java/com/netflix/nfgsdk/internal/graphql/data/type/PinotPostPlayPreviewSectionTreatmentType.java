/*
 * Declares the object-type descriptor PinotPostPlayPreviewSectionTreatment, with no key fields, as
 * an implementer of the single interface PinotBaseSectionTreatmentType. SectionTreatmentType lists
 * it as a member of its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotPostPlayPreviewSectionTreatmentType {
    public static final PinotPostPlayPreviewSectionTreatmentHolder companion = new PinotPostPlayPreviewSectionTreatmentHolder();
    public static final ObjectType type = new ObjectType("PinotPostPlayPreviewSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotPostPlayPreviewSectionTreatmentHolder {
        private PinotPostPlayPreviewSectionTreatmentHolder() {
        }

        public ObjectType getType() {
            return type;
        }

        /**
         * Returns the same field as getType, so both names give one shared descriptor.
         */
        public ObjectType type() {
            return type;
        }
    }
}
