/*
 * Declares the Apollo ObjectType PinotSuggestionEntityTreatment with no key fields or interfaces,
 * stored in a static field and returned by the companion's getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotSuggestionEntityTreatmentType {
    public static final PinotSuggestionEntityTreatmentTypeCompanion Companion = new PinotSuggestionEntityTreatmentTypeCompanion();
    public static final ObjectType type = new ObjectType("PinotSuggestionEntityTreatment", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotSuggestionEntityTreatmentTypeCompanion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private PinotSuggestionEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
