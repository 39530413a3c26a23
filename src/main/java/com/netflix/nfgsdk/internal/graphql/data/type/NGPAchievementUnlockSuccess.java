/*
 * Defines the object-type descriptor NGPAchievement_UnlockSuccess; the schema name keeps the
 * underscore that the class name drops, and both lists are empty.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAchievementUnlockSuccess {
    public static final NGPAchievementUnlockSuccessAccessor Companion = NGPAchievementUnlockSuccessAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPAchievement_UnlockSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
