/*
 * Declares the Apollo InterfaceType PinotCalloutsEntityContainer with no key fields or parent
 * interfaces; PinotReminderBillboardEntityTreatment implements it. The companion's four accessors,
 * under get-prefixed and bare names, each return one static descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotCalloutsEntityContainerType {
    public static final PinotCalloutsEntityContainerTypeCompanion Companion = new PinotCalloutsEntityContainerTypeCompanion();
    public static final InterfaceType type = new InterfaceType("PinotCalloutsEntityContainer", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotCalloutsEntityContainerTypeCompanion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private PinotCalloutsEntityContainerTypeCompanion() {
        }

        public InterfaceType getInterfaceType() {
            return type;
        }

        public InterfaceType getType() {
            return type;
        }

        public InterfaceType interfaceType() {
            return type;
        }

        /**
         * type() matches getType(); both return the field, so switching between them changes
         * nothing.
         */
        public InterfaceType type() {
            return type;
        }
    }
}
