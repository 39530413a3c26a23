/*
 * Defines the object-type descriptor NGPAchievement_Unlocked with both lists empty, reached
 * through the accessor INSTANCE held in Companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAchievementUnlocked {
    public static final NGPAchievementUnlockedAccessor Companion = NGPAchievementUnlockedAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPAchievement_Unlocked", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
