/*
 * Holds the shared descriptor for the schema object "NGP_GameSunset", a plain object type built
 * when the class initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpGameSunsetType {
  public static final NgpGameSunsetTypeCompanion companion = new NgpGameSunsetTypeCompanion();
  public static final ObjectType type;

  public NgpGameSunsetType() {
  }

  static {
    type = new ObjectType("NGP_GameSunset", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpGameSunsetTypeCompanion {
        private NgpGameSunsetTypeCompanion() {
        }

        /**
         * Returns the one static instance.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
