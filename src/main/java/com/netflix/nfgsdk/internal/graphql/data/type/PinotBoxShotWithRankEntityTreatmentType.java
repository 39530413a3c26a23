package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

/** Pinot boxshot with rank entity treatment */
public abstract class PinotBoxShotWithRankEntityTreatmentType {
  public static final PinotBoxShotWithRankEntityTreatmentTypeCompanion companion = new PinotBoxShotWithRankEntityTreatmentTypeCompanion();
  /** Pinot boxshot with rank entity treatment */
  public static final ObjectType type;

  public PinotBoxShotWithRankEntityTreatmentType() {
  }

  static {
    // Declares the unified entity container interface as its only interface; a schema change that
    // adds interfaces means extending this list.
    type = new ObjectType("PinotBoxShotWithRankEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotBoxShotWithRankEntityTreatmentTypeCompanion {
        private PinotBoxShotWithRankEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
