/*
 * Builds the union descriptor NGPPlayerPrivacy_RemovePlayerBlockOutcome from two object-type
 * members, and a nested accessor whose getType returns that union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NGPPlayerPrivacyRemovePlayerBlockOutcome {
    public static final NGPPlayerPrivacyRemovePlayerBlockOutcomeCompanion Companion = new NGPPlayerPrivacyRemovePlayerBlockOutcomeCompanion();
    public static final UnionType type;

    static {
        // Each referenced class is initialized on first read of its type field, so both members
        // are set before the union is created; order here is the member order.
        ObjectType[] types = {NgpPlayerPrivacyRemovePlayerBlockSuccessType.type, NGPPlayerPrivacyPlayerBlockNotFoundErrorType.type};
        type = new UnionType("NGPPlayerPrivacy_RemovePlayerBlockOutcome", types);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPPlayerPrivacyRemovePlayerBlockOutcomeCompanion {
        /**
         * Private, so Companion's instance, made before the static block runs, is the only one;
         * getType reads type at call time.
         */
        private NGPPlayerPrivacyRemovePlayerBlockOutcomeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
