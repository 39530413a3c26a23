/*
 * Holds the descriptor for the schema object "NGPSSOLoginSuccess", a plain object type that
 * NgpSsoLoginOutcomeUnionType lists as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpSsoLoginSuccessType {
  public static final NgpSsoLoginSuccessTypeCompanion companion = new NgpSsoLoginSuccessTypeCompanion();
  public static final ObjectType type;

  public NgpSsoLoginSuccessType() {
  }

  static {
    type = new ObjectType("NGPSSOLoginSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpSsoLoginSuccessTypeCompanion {
        private NgpSsoLoginSuccessTypeCompanion() {
        }

        /**
         * Alias of getType; both return the same static descriptor, which is also the one placed
         * in the union.
         */
        public ObjectType getObjectType() {
            return type;
        }

        public ObjectType getType() {
            return type;
        }
    }
}
