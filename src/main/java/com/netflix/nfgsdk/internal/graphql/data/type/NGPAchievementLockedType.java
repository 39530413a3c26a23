package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAchievementLockedType {
    public static final NGPAchievementLockedHolder companion = new NGPAchievementLockedHolder(null);
    /**
     * The schema name keeps its NGPAchievement_ prefix and underscore and must match exactly.
     */
    public static final ObjectType type = new ObjectType("NGPAchievement_Locked", null, null, 6, null);
}
