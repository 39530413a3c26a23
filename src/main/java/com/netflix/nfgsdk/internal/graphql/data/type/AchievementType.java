/*
 * Defines the Apollo schema descriptor for object type NGPAchievement, with no key fields or
 * interfaces, beside its companion singleton.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AchievementType {

  public static final ObjectTypeProvider8 companion = ObjectTypeProvider8.INSTANCE;
  public static final ObjectType type = new ObjectType("NGPAchievement", java.util.Collections.emptyList(), java.util.Collections.emptyList());

}
