/*
 * Builds the descriptor for the schema object "PinotStandardSectionTreatment", which implements
 * the interface from PinotBaseSectionTreatmentType. It is exposed through the static field and two
 * companion accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

/** Pinot Standard section treatment */
public abstract class PinotStandardSectionTreatmentType {
  public static final PinotStandardSectionTreatmentTypeCompanion companion = new PinotStandardSectionTreatmentTypeCompanion();
  /** Pinot Standard section treatment */
  public static final ObjectType type;

  public PinotStandardSectionTreatmentType() {
  }

  static {
    // PinotBaseSectionTreatmentType initializes on this read, so its descriptor is set before it
    // is placed in the one-element list.
    type = new ObjectType("PinotStandardSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotStandardSectionTreatmentTypeCompanion {
        private PinotStandardSectionTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }

        /**
         * Returns the same instance as getType.
         */
        public ObjectType type() {
            return type;
        }
    }
}
