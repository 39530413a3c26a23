/*
 * Declares the object-type descriptor PinotTitleSuggestionEntityTreatment, with empty key-field
 * and interface lists, and a holder that returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotTitleSuggestionEntityTreatmentType {
    public static final PinotTitleSuggestionEntityTreatmentHolder companion = new PinotTitleSuggestionEntityTreatmentHolder();
    public static final ObjectType type = new ObjectType("PinotTitleSuggestionEntityTreatment", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotTitleSuggestionEntityTreatmentHolder {
        /**
         * The constructor is private, so the companion is the only holder.
         */
        private PinotTitleSuggestionEntityTreatmentHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
