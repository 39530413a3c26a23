package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPLeaderboardNotFoundErrorType {
    public static final NGPLeaderboardNotFoundErrorTypeCompanion Companion = new NGPLeaderboardNotFoundErrorTypeCompanion(null);
    /**
     * Object type with no declared interfaces; mask 6 defaults both trailing arguments.
     */
    public static final ObjectType type = new ObjectType("NGPLeaderboard_NotFoundError", null, null, 6, null);
}
