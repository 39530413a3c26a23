package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AchievementType {

  public static final AchievementAccessor companion = new AchievementAccessor(null);
  /**
   * NGPAchievement object type; mask 6 defaults key fields and interfaces.
   */
  public static final ObjectType type = new ObjectType("NGPAchievement",  null,null, 6, null);

}
