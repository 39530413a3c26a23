/*
 * Publishes one shared Apollo descriptor for the GraphQL object type
 * "AcquisitionActionConfiguration". It has no key fields and implements no interfaces. Callers
 * reach it through the static field or either companion accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AcquisitionActionConfigurationType {
  public static final AcquisitionActionConfigurationTypeCompanion companion = new AcquisitionActionConfigurationTypeCompanion();
  public static final ObjectType type;

  public AcquisitionActionConfigurationType() {
  }

  static {
    type = new ObjectType("AcquisitionActionConfiguration", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class AcquisitionActionConfigurationTypeCompanion {
        private AcquisitionActionConfigurationTypeCompanion() {
        }

        /**
         * Returns the same instance as getType, so either accessor can be used and identity
         * comparisons between their results hold.
         */
        public ObjectType getObjectType() {
            return type;
        }

        public ObjectType getType() {
            return type;
        }
    }
}
