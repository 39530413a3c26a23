/*
 * Holds the descriptor for the schema object "NGPPlayerPrivacy_RemovePlayerBlockSuccess". It is an
 * object type with no key fields and no implemented interfaces, created when the class first
 * initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpPlayerPrivacyRemovePlayerBlockSuccessType {
  public static final NgpPlayerPrivacyRemovePlayerBlockSuccessTypeCompanion companion = new NgpPlayerPrivacyRemovePlayerBlockSuccessTypeCompanion();
  public static final ObjectType type;

  public NgpPlayerPrivacyRemovePlayerBlockSuccessType() {
  }

  static {
    type = new ObjectType("NGPPlayerPrivacy_RemovePlayerBlockSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpPlayerPrivacyRemovePlayerBlockSuccessTypeCompanion {
        private NgpPlayerPrivacyRemovePlayerBlockSuccessTypeCompanion() {
        }

        /**
         * Returns the single static ObjectType shared by all callers.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
