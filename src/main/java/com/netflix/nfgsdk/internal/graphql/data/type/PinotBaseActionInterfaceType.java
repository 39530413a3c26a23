/*
 * Describes the GraphQL interface PinotBaseAction as an Apollo InterfaceType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotBaseActionInterfaceType {
    public static final PinotBaseActionInterfaceTypeCompanion Companion = new PinotBaseActionInterfaceTypeCompanion();
    /**
     * It is built with no key fields and no parent interfaces.
     */
    public static final InterfaceType type = new InterfaceType("PinotBaseAction", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotBaseActionInterfaceTypeCompanion {
        private PinotBaseActionInterfaceTypeCompanion() {
        }

        /**
         * getInterfaceType, getType, interfaceType and type are aliases: all four return the same
         * static descriptor, so switching between them changes nothing.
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
