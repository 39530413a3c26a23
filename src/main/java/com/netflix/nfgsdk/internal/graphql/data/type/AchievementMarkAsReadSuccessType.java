package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AchievementMarkAsReadSuccessType {
    public static final AchievementMarkAsReadSuccessTypeCompanion Companion = new AchievementMarkAsReadSuccessTypeCompanion(null);
    /**
     * Member of NGPAchievement_MarkAsReadOutcome; mask 6 defaults both null arguments.
     */
    public static final ObjectType type = new ObjectType("NGPAchievement_MarkAsReadSuccess", null, null, 6, null);
}
