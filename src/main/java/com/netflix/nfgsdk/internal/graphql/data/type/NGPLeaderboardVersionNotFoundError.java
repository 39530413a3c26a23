/*
 * Defines the object-type descriptor NGPLeaderboard_VersionNotFoundError with no interfaces, plus
 * a nested accessor returning it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPLeaderboardVersionNotFoundError {
    /**
     * This same type field is read as the fourth member when NGPLeaderboardOutcome builds its
     * union, so changing it changes that union too.
     */
    public static final NGPLeaderboardVersionNotFoundErrorCompanion Companion = new NGPLeaderboardVersionNotFoundErrorCompanion();
    public static final ObjectType type = new ObjectType("NGPLeaderboard_VersionNotFoundError", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPLeaderboardVersionNotFoundErrorCompanion {
        private NGPLeaderboardVersionNotFoundErrorCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
