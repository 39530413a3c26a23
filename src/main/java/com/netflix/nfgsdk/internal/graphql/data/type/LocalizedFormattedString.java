/*
 * Defines the GraphQL interface descriptor LocalizedFormattedString with both lists empty, plus a
 * nested accessor whose two getters return that same static descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class LocalizedFormattedString {
    public static final LocalizedFormattedStringCompanion Companion = new LocalizedFormattedStringCompanion();
    public static final InterfaceType type = new InterfaceType("LocalizedFormattedString", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class LocalizedFormattedStringCompanion {
        /**
         * Private, so only code inside this file can create it; Companion holds the one instance
         * made during class initialization.
         */
        private LocalizedFormattedStringCompanion() {
        }

        public InterfaceType getInterfaceType() {
            return type;
        }

        public InterfaceType getType() {
            return type;
        }
    }
}
