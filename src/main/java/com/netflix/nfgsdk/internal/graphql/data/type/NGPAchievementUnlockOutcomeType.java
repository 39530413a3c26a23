/*
 * Declares the Apollo union NGPAchievement_UnlockOutcome, which groups three object-type
 * descriptors taken from other classes into one union descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NGPAchievementUnlockOutcomeType {
    public static final NGPAchievementUnlockOutcomeTypeProvider Companion = NGPAchievementUnlockOutcomeTypeProvider.INSTANCE;
    public static final UnionType type;

    static {
        // Each element is another class's static type field, so that class is initialized first;
        // the array then becomes the union's possible types.
        ObjectType[] objectTypeArr = {NGPAchievementUnlockSuccess.type, NGPAchievementUnknownAchievementErrorType.type, ArchivedAchievementEventType.type};
        type = new UnionType("NGPAchievement_UnlockOutcome", objectTypeArr);
    }
}
