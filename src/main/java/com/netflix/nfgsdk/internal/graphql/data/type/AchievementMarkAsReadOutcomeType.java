package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class AchievementMarkAsReadOutcomeType {
    public static final AchievementMarkAsReadOutcomeTypeCompanion Companion = new AchievementMarkAsReadOutcomeTypeCompanion(null);
    public static final UnionType type;

    static {
        // These are the three object types the union may resolve to; the ObjectType array rejects
        // interface or union members at compile time.
        ObjectType[] types = {AchievementMarkAsReadSuccessType.Companion.getType(),
                NGPAchievementUnknownAchievementErrorType.Companion.getType(),
                ArchivedAchievementType.Companion.getType()};
        type = new UnionType("NGPAchievement_MarkAsReadOutcome", types);
    }
}
