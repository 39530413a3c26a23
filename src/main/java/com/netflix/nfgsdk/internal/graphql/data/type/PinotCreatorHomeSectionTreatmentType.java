/*
 * Builds the descriptor for the schema object "PinotCreatorHomeSectionTreatment", declared as
 * implementing the interface from PinotBaseSectionTreatmentType. It is exposed through the static
 * field and two companion accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

/** Pinot Creator Home section treatment */
public abstract class PinotCreatorHomeSectionTreatmentType {
  public static final PinotCreatorHomeSectionTreatmentTypeCompanion companion = new PinotCreatorHomeSectionTreatmentTypeCompanion();
  /** Pinot Creator Home section treatment */
  public static final ObjectType type;

  public PinotCreatorHomeSectionTreatmentType() {
  }

  static {
    // PinotBaseSectionTreatmentType initializes on this read, so its descriptor is set before it
    // is wrapped in the one-element interface list.
    type = new ObjectType("PinotCreatorHomeSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotCreatorHomeSectionTreatmentTypeCompanion {
        private PinotCreatorHomeSectionTreatmentTypeCompanion() {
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
