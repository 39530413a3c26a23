package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

/** Pinot Double Wide Boxshot entity treatment */
public abstract class PinotDoubleWideBoxshotEntityTreatmentType {
  public static final PinotDoubleWideBoxshotEntityTreatmentTypeCompanion companion = new PinotDoubleWideBoxshotEntityTreatmentTypeCompanion();
  /** Pinot Double Wide Boxshot entity treatment */
  public static final ObjectType type;

  public PinotDoubleWideBoxshotEntityTreatmentType() {
  }

  static {
    // Implements only the unified entity container interface; the name must match the schema
    // typename exactly.
    type = new ObjectType("PinotDoubleWideBoxshotEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotDoubleWideBoxshotEntityTreatmentTypeCompanion {
        private PinotDoubleWideBoxshotEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
