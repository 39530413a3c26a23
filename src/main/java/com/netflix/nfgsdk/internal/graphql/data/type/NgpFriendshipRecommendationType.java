/*
 * Exposes the descriptor for the schema object "NGPFriendship_Recommendation", created once at
 * class load with empty key-field and interface lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpFriendshipRecommendationType {
  public static final NgpFriendshipRecommendationTypeCompanion companion = new NgpFriendshipRecommendationTypeCompanion();
  public static final ObjectType type;

  public NgpFriendshipRecommendationType() {
  }

  static {
    type = new ObjectType("NGPFriendship_Recommendation", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpFriendshipRecommendationTypeCompanion {
        private NgpFriendshipRecommendationTypeCompanion() {
        }

        /**
         * Every call returns the same ObjectType, so callers may compare results by identity.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
