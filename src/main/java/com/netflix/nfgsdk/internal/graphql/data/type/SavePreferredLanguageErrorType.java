/*
 * Declares the object-type descriptor NGPPlayer_SavePreferredLanguageError, with empty key-field
 * and interface lists, and a holder that returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SavePreferredLanguageErrorType {
    public static final SavePreferredLanguageErrorHolder companion = new SavePreferredLanguageErrorHolder();
    public static final ObjectType type = new ObjectType("NGPPlayer_SavePreferredLanguageError", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class SavePreferredLanguageErrorHolder {
        /**
         * The constructor is private, so the companion is the sole instance.
         */
        private SavePreferredLanguageErrorHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
