/*
 * Provides the Apollo descriptor for the schema object "CREX_PinotSuggestionEntityTreatment". It
 * is a plain object type with no key fields and no implemented interfaces, built once when the
 * class loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class CrexPinotSuggestionEntityTreatmentType {
  public static final CrexPinotSuggestionEntityTreatmentTypeCompanion companion = new CrexPinotSuggestionEntityTreatmentTypeCompanion();
  public static final ObjectType type;

  public CrexPinotSuggestionEntityTreatmentType() {
  }

  static {
    type = new ObjectType("CREX_PinotSuggestionEntityTreatment", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class CrexPinotSuggestionEntityTreatmentTypeCompanion {
        private CrexPinotSuggestionEntityTreatmentTypeCompanion() {
        }

        /**
         * Returns the shared static field, so every caller sees the same ObjectType instance.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
