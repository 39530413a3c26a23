/*
 * Holds the object-type descriptor NGPAchievement_ArchivedAchievementError, built with empty
 * key-field and interface lists, with a companion taken from a shared INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ArchivedAchievementEventType {
    public static final ObjectTypeHolderH companion = ObjectTypeHolderH.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPAchievement_ArchivedAchievementError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
