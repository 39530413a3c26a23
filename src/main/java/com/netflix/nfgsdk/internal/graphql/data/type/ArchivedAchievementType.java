/*
 * Defines the Apollo schema descriptor for object type NGPAchievement_AchievementLockedError, with
 * no key fields or interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ArchivedAchievementType {

  public static final ObjectTypeProvider21 companion = ObjectTypeProvider21.INSTANCE;
  public static final ObjectType type = new ObjectType("NGPAchievement_AchievementLockedError", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
