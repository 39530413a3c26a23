/*
 * Holds the Apollo descriptor for the object type UPIConfiguration, with no key fields or
 * interfaces, and exposes it through a static field and a nested Companion with two getters for
 * the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UPIConfigurationType {
    /**
     * Companion is created before type is assigned, so its getters are meaningful only after class
     * initialization.
     */
    public static final UPIConfigurationTypeCompanion Companion = new UPIConfigurationTypeCompanion();
    public static final ObjectType type = new ObjectType("UPIConfiguration", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class UPIConfigurationTypeCompanion {
        /**
         * The private constructor leaves Companion as the only instance of this nested class.
         */
        private UPIConfigurationTypeCompanion() {
        }

        /**
         * Returns the outer static descriptor, the same object that objectType returns.
         */
        public ObjectType getType() {
            return type;
        }

        /**
         * Alias of getType that returns the same outer field.
         */
        public ObjectType objectType() {
            return type;
        }
    }
}
