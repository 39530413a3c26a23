/*
 * Defines the object-type descriptor NGPPresence_PlayerPresence with no interfaces, and a nested
 * accessor whose getType returns that descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPresencePlayerPresence {
    public static final NGPPresencePlayerPresenceCompanion Companion = new NGPPresencePlayerPresenceCompanion();
    public static final ObjectType type = new ObjectType("NGPPresence_PlayerPresence", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPPresencePlayerPresenceCompanion {
        /**
         * Private, so only this file creates it; Companion holds the single instance made during
         * class initialization.
         */
        private NGPPresencePlayerPresenceCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
