/*
 * Declares the object-type descriptor NGPPlayer_ResetPreferredLanguageSuccess, with no key fields
 * or interfaces. ResetPreferredLanguageType lists it as the first member of its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ResetPreferredLanguageSuccessType {
    public static final ResetPreferredLanguageSuccessHolder companion = new ResetPreferredLanguageSuccessHolder();
    public static final ObjectType type = new ObjectType("NGPPlayer_ResetPreferredLanguageSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class ResetPreferredLanguageSuccessHolder {
        private ResetPreferredLanguageSuccessHolder() {
        }

        public ObjectType getType() {
            return type;
        }

        /**
         * Returns the same field as getType, so both accessors give the same descriptor.
         */
        public ObjectType type() {
            return type;
        }
    }
}
