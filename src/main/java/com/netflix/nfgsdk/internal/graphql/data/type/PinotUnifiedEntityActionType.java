/*
 * Declares PinotUnifiedEntityAction as an Apollo interface type with no key fields or parent
 * interfaces; the playback and share action types implement it. A nested Companion offers three
 * getters that return the same descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotUnifiedEntityActionType {
    public static final PinotUnifiedEntityActionTypeCompanion Companion = new PinotUnifiedEntityActionTypeCompanion();
    /**
     * The type is set in its field initializer, after Companion is created, and is final
     * thereafter.
     */
    public static final InterfaceType type = new InterfaceType("PinotUnifiedEntityAction", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotUnifiedEntityActionTypeCompanion {
        /**
         * The private constructor leaves Companion as the only instance of this nested class.
         */
        private PinotUnifiedEntityActionTypeCompanion() {
        }

        /**
         * getType, interfaceType and type all return the same outer static field, so any of them
         * can be used interchangeably.
         */
        public InterfaceType getType() {
            return type;
        }

        /**
         * Same object as getType returns.
         */
        public InterfaceType interfaceType() {
            return type;
        }

        /**
         * Same object as getType returns; a method named type coexists with the outer field named
         * type.
         */
        public InterfaceType type() {
            return type;
        }
    }
}
