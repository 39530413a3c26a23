/*
 * Supplies one descriptor for the schema object "NGP_GameSignupConfig", with empty key-field and
 * interface lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpGameSignupConfigType {
  public static final NgpGameSignupConfigTypeCompanion companion = new NgpGameSignupConfigTypeCompanion();
  public static final ObjectType type;

  public NgpGameSignupConfigType() {
  }

  static {
    type = new ObjectType("NGP_GameSignupConfig", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpGameSignupConfigTypeCompanion {
        private NgpGameSignupConfigTypeCompanion() {
        }

        /**
         * Returns the static descriptor; no new object is created per call.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
