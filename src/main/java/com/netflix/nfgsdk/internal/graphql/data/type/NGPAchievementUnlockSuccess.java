package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAchievementUnlockSuccess {
    public static final NGPAchievementUnlockSuccessCompanion Companion = new NGPAchievementUnlockSuccessCompanion(null);
    /**
     * Mask 6 makes the constructor ignore both nulls and use its own defaults.
     */
    public static final ObjectType type = new ObjectType("NGPAchievement_UnlockSuccess", null, null, 6, null);
}
