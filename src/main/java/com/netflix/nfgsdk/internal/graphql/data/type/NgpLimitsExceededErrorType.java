/*
 * Provides the descriptor for the schema object "NGPLimitsExceededError", created once with no key
 * fields and no implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpLimitsExceededErrorType {
  public static final NgpLimitsExceededErrorTypeCompanion companion = new NgpLimitsExceededErrorTypeCompanion();
  public static final ObjectType type;

  public NgpLimitsExceededErrorType() {
  }

  static {
    type = new ObjectType("NGPLimitsExceededError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpLimitsExceededErrorTypeCompanion {
        private NgpLimitsExceededErrorTypeCompanion() {
        }

        /**
         * Reads the static field, which the static block has already set by the time any caller
         * can reach this method.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
