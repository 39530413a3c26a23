/*
 * Describes the GraphQL interface PinotContentMetadataContainer as an Apollo InterfaceType. It is
 * shared by the object descriptors that list it, including the cloud app icon billboard and small
 * boxshot treatments.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotContentMetadataContainerInterfaceType {
    public static final PinotContentMetadataContainerInterfaceTypeCompanion Companion = new PinotContentMetadataContainerInterfaceTypeCompanion();
    /**
     * Created with no key fields and no parent interfaces.
     */
    public static final InterfaceType type = new InterfaceType("PinotContentMetadataContainer", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotContentMetadataContainerInterfaceTypeCompanion {
        private PinotContentMetadataContainerInterfaceTypeCompanion() {
        }

        /**
         * All four accessors, getInterfaceType, getType, interfaceType and type, return this one
         * static descriptor.
         */
        public InterfaceType getInterfaceType() {
            return type;
        }

        public InterfaceType getType() {
            return type;
        }

        public InterfaceType interfaceType() {
            return type;
        }

        public InterfaceType type() {
            return type;
        }
    }
}
