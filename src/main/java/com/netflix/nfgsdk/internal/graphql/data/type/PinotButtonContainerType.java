/*
 * Declares the Apollo InterfaceType PinotButtonContainer, which IrmaAwardsBillboardEntityTreatment
 * and PinotReminderBillboardEntityTreatment list among their interfaces. Its companion has four
 * accessors that each return the same static descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotButtonContainerType {
    public static final PinotButtonContainerTypeCompanion Companion = new PinotButtonContainerTypeCompanion();
    public static final InterfaceType type = new InterfaceType("PinotButtonContainer", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotButtonContainerTypeCompanion {
        /**
         * Private, so only the static Companion instance exists.
         */
        private PinotButtonContainerTypeCompanion() {
        }

        /**
         * All four accessors here return the same field.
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
