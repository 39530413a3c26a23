/*
 * Holds the Apollo ObjectType descriptor for NGPLeaderboard_Entry, exposed through the static type
 * field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LeaderboardEntryType {
    public static final LeaderboardEntryTypeCompanion Companion = new LeaderboardEntryTypeCompanion();
    /**
     * Built with empty key-field and interface lists.
     */
    public static final ObjectType type = new ObjectType("NGPLeaderboard_Entry", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class LeaderboardEntryTypeCompanion {
        private LeaderboardEntryTypeCompanion() {
        }

        /**
         * getType and objectType both return the same static instance and never create a new
         * descriptor.
         */
        public ObjectType getType() {
            return type;
        }

        public ObjectType objectType() {
            return type;
        }
    }
}
