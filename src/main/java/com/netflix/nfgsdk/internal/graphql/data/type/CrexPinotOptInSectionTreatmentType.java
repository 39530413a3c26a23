/*
 * Holds the descriptor for the schema object "CREX_PinotOptInSectionTreatment", which implements
 * the interface from PinotBaseSectionTreatmentType and has no key fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class CrexPinotOptInSectionTreatmentType {
  public static final CrexPinotOptInSectionTreatmentTypeCompanion companion = new CrexPinotOptInSectionTreatmentTypeCompanion();
  public static final ObjectType type;

  public CrexPinotOptInSectionTreatmentType() {
  }

  static {
    type = new ObjectType("CREX_PinotOptInSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class CrexPinotOptInSectionTreatmentTypeCompanion {
        private CrexPinotOptInSectionTreatmentTypeCompanion() {
        }

        /**
         * getType and type() both return the single static descriptor; neither makes a copy, so
         * results from either compare equal by identity.
         */
        public ObjectType getType() {
            return type;
        }

        public ObjectType type() {
            return type;
        }
    }
}
