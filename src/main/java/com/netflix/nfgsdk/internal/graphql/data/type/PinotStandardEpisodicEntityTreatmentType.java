/*
 * Holds the descriptor for the schema object "PinotStandardEpisodicEntityTreatment". It implements
 * three interfaces, from PinotCalloutsEntityContainerType,
 * PinotContentMetadataContainerInterfaceType and PinotUnifiedEntityContainerType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Pinot standard episodic entity treatment */
public abstract class PinotStandardEpisodicEntityTreatmentType {
  public static final PinotStandardEpisodicEntityTreatmentTypeCompanion companion = new PinotStandardEpisodicEntityTreatmentTypeCompanion();
  /** Pinot standard episodic entity treatment */
  public static final ObjectType type;

  public PinotStandardEpisodicEntityTreatmentType() {
  }

  static {
    // List order follows the array, and each referenced class initializes when read, so all three
    // descriptors exist before construction.
    List list = CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.type, PinotContentMetadataContainerInterfaceType.type, PinotUnifiedEntityContainerType.type});
    type = new ObjectType("PinotStandardEpisodicEntityTreatment", java.util.Collections.emptyList(), list);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotStandardEpisodicEntityTreatmentTypeCompanion {
        private PinotStandardEpisodicEntityTreatmentTypeCompanion() {
        }

        /**
         * Returns the static field set in the block above.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
