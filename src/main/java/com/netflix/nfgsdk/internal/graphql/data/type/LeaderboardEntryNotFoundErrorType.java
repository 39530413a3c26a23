/*
 * Holds the Apollo ObjectType descriptor for NGPLeaderboard_EntryNotFoundError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LeaderboardEntryNotFoundErrorType {
    public static final LeaderboardEntryNotFoundErrorTypeCompanion Companion = new LeaderboardEntryNotFoundErrorTypeCompanion();
    /**
     * It is created with no key fields and no interfaces.
     */
    public static final ObjectType type = new ObjectType("NGPLeaderboard_EntryNotFoundError", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class LeaderboardEntryNotFoundErrorTypeCompanion {
        private LeaderboardEntryNotFoundErrorTypeCompanion() {
        }

        /**
         * getType, objectType and type are interchangeable aliases: each returns the single static
         * descriptor, so callers may use any of them.
         */
        public ObjectType getType() {
            return type;
        }

        public ObjectType objectType() {
            return type;
        }

        public ObjectType type() {
            return type;
        }
    }
}
