/*
 * Declares the Apollo ObjectType PinotReminderHoverSoonSectionTreatment, implementing the single
 * interface in PinotBaseSectionTreatmentType. Its companion returns the static descriptor through
 * both getType and type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotReminderHoverSoonSectionTreatmentType {
    public static final PinotReminderHoverSoonSectionTreatmentTypeCompanion Companion = new PinotReminderHoverSoonSectionTreatmentTypeCompanion();
    public static final ObjectType type = new ObjectType("PinotReminderHoverSoonSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotReminderHoverSoonSectionTreatmentTypeCompanion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private PinotReminderHoverSoonSectionTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }

        /**
         * Same as getType; both return the one static field.
         */
        public ObjectType type() {
            return type;
        }
    }
}
