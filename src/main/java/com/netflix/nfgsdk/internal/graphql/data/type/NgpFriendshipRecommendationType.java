package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpFriendshipRecommendationType {
  public static final NgpFriendshipRecommendationTypeCompanion companion = new NgpFriendshipRecommendationTypeCompanion(null);
  public static final ObjectType type;

  public NgpFriendshipRecommendationType() {
  }

  static {
    // The name must match the schema typename exactly, underscore included; no interfaces.
    type = new ObjectType("NGPFriendship_Recommendation", null, null, 6, null);
  }
}
