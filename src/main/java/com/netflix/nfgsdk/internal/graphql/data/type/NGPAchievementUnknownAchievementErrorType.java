package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAchievementUnknownAchievementErrorType {
    public static final NGPAchievementUnknownAchievementErrorTypeCompanion Companion = new NGPAchievementUnknownAchievementErrorTypeCompanion(null);
    /**
     * Object type with no declared interfaces; mask 6 defaults the second and third arguments.
     */
    public static final ObjectType type = new ObjectType("NGPAchievement_UnknownAchievementError", null, null, 6, null);
}
