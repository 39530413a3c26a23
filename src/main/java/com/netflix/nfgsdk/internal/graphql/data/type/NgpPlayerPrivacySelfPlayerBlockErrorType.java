/*
 * Provides the descriptor for the schema object "NGPPlayerPrivacy_SelfPlayerBlockError", built
 * once with empty key-field and interface lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpPlayerPrivacySelfPlayerBlockErrorType {
  public static final NgpPlayerPrivacySelfPlayerBlockErrorTypeCompanion companion = new NgpPlayerPrivacySelfPlayerBlockErrorTypeCompanion();
  public static final ObjectType type;

  public NgpPlayerPrivacySelfPlayerBlockErrorType() {
  }

  static {
    type = new ObjectType("NGPPlayerPrivacy_SelfPlayerBlockError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpPlayerPrivacySelfPlayerBlockErrorTypeCompanion {
        private NgpPlayerPrivacySelfPlayerBlockErrorTypeCompanion() {
        }

        /**
         * getType and type() return the identical static instance, so the two accessors are
         * interchangeable.
         */
        public ObjectType getType() {
            return type;
        }

        public ObjectType type() {
            return type;
        }
    }
}
