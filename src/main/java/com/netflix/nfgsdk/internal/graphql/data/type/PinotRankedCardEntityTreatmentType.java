/*
 * Defines the descriptor for the schema object "PinotRankedCardEntityTreatment", declared as
 * implementing the interfaces from PinotButtonContainerType and PinotUnifiedEntityContainerType.
 * The vertical clip tile treatment uses the same pair.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Pinot ranked card entity treatment */
public abstract class PinotRankedCardEntityTreatmentType {
  public static final PinotRankedCardEntityTreatmentTypeCompanion companion = new PinotRankedCardEntityTreatmentTypeCompanion();
  /** Pinot ranked card entity treatment */
  public static final ObjectType type;

  public PinotRankedCardEntityTreatmentType() {
  }

  static {
    // Both interface fields are read here, which initializes their classes before the list is
    // passed to the ObjectType constructor.
    List list = CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.type, PinotUnifiedEntityContainerType.type});
    type = new ObjectType("PinotRankedCardEntityTreatment", java.util.Collections.emptyList(), list);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotRankedCardEntityTreatmentTypeCompanion {
        private PinotRankedCardEntityTreatmentTypeCompanion() {
        }

        /**
         * Returns the same instance on every call.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
