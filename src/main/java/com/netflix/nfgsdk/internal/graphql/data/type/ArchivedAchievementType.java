package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ArchivedAchievementType {

  public static final ArchivedAchievementAccessor companion = new ArchivedAchievementAccessor(null);
  /**
   * NGPAchievement_AchievementLockedError object type; mask 6 defaults key fields and interfaces.
   */
  public static final ObjectType type = new ObjectType("NGPAchievement_AchievementLockedError",
      null, null, 6, null);

}
