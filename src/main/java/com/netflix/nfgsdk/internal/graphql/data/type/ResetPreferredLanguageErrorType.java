/*
 * Declares the object-type descriptor NGPPlayer_ResetPreferredLanguageError, with no key fields or
 * interfaces. ResetPreferredLanguageType lists it as the second member of its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ResetPreferredLanguageErrorType {
    public static final ResetPreferredLanguageErrorHolder companion = new ResetPreferredLanguageErrorHolder();
    public static final ObjectType type = new ObjectType("NGPPlayer_ResetPreferredLanguageError", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class ResetPreferredLanguageErrorHolder {
        private ResetPreferredLanguageErrorHolder() {
        }

        public ObjectType getType() {
            return type;
        }

        /**
         * Returns the same field as getType, so callers may use either name.
         */
        public ObjectType type() {
            return type;
        }
    }
}
