/*
 * Holds the Apollo ObjectType descriptor for NGPLeaderboard_EntryEdge.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LeaderboardEntryEdgeType {
    public static final LeaderboardEntryEdgeTypeCompanion Companion = new LeaderboardEntryEdgeTypeCompanion();
    /**
     * It has neither key fields nor implemented interfaces. Companion.getType returns this same
     * instance.
     */
    public static final ObjectType type = new ObjectType("NGPLeaderboard_EntryEdge", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class LeaderboardEntryEdgeTypeCompanion {
        private LeaderboardEntryEdgeTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
