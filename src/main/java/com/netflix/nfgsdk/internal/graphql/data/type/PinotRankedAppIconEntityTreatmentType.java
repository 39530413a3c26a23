/*
 * Holds the descriptor for the schema object "PinotRankedAppIconEntityTreatment", which implements
 * the interface from PinotUnifiedEntityContainerType and has no key fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotRankedAppIconEntityTreatmentType {
  public static final PinotRankedAppIconEntityTreatmentTypeCompanion companion = new PinotRankedAppIconEntityTreatmentTypeCompanion();
  public static final ObjectType type;

  public PinotRankedAppIconEntityTreatmentType() {
  }

  static {
    // The single interface is wrapped in a one-element list; reading its type field makes that
    // class initialize before this constructor runs.
    type = new ObjectType("PinotRankedAppIconEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotRankedAppIconEntityTreatmentTypeCompanion {
        private PinotRankedAppIconEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
