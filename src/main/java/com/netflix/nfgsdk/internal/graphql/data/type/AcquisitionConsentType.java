/*
 * Exposes one Apollo object-type descriptor named "AcquisitionConsent", created in the static
 * initializer with empty key-field and interface lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AcquisitionConsentType {
  public static final AcquisitionConsentTypeCompanion companion = new AcquisitionConsentTypeCompanion();
  public static final ObjectType type;

  public AcquisitionConsentType() {
  }

  static {
    type = new ObjectType("AcquisitionConsent", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class AcquisitionConsentTypeCompanion {
        private AcquisitionConsentTypeCompanion() {
        }

        /**
         * Returns the same object as getType; both accessors read the static field rather than
         * building a new descriptor.
         */
        public ObjectType getObjectType() {
            return type;
        }

        public ObjectType getType() {
            return type;
        }
    }
}
