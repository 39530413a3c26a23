/*
 * Holds the Apollo schema descriptor for the GraphQL object AcquisitionLoginConfiguration, which
 * has no key fields and no interfaces, and exposes it through a static field and a companion
 * getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AcquisitionLoginConfigurationType {
    public static final AcquisitionLoginConfigurationTypeCompanion Companion = new AcquisitionLoginConfigurationTypeCompanion();
    public static final ObjectType type = new ObjectType("AcquisitionLoginConfiguration", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class AcquisitionLoginConfigurationTypeCompanion {
        /**
         * Private, so the static Companion field is the only instance of this accessor.
         */
        private AcquisitionLoginConfigurationTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
