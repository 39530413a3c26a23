/*
 * Holds the shared descriptor for the schema object "NGPPlayerPrivacy_Setting", a plain object
 * type without key fields or interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpPlayerPrivacySettingType {
  public static final NgpPlayerPrivacySettingTypeCompanion companion = new NgpPlayerPrivacySettingTypeCompanion();
  public static final ObjectType type;

  public NgpPlayerPrivacySettingType() {
  }

  static {
    type = new ObjectType("NGPPlayerPrivacy_Setting", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpPlayerPrivacySettingTypeCompanion {
        private NgpPlayerPrivacySettingTypeCompanion() {
        }

        /**
         * Returns the static field set during class initialization.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
