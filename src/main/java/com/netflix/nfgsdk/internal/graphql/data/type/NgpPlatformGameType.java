/*
 * Exposes the descriptor for the schema object "NGP_PlatformGame", built once in the static block
 * without key fields or interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpPlatformGameType {
  public static final NgpPlatformGameTypeCompanion companion = new NgpPlatformGameTypeCompanion();
  public static final ObjectType type;

  public NgpPlatformGameType() {
  }

  static {
    type = new ObjectType("NGP_PlatformGame", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpPlatformGameTypeCompanion {
        private NgpPlatformGameTypeCompanion() {
        }

        /**
         * Returns that same static descriptor on each call.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
