/*
 * Holds the Apollo descriptor for the schema object "NGPLimits", a plain object type with empty
 * key-field and interface lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpLimitsType {
  public static final NgpLimitsTypeCompanion companion = new NgpLimitsTypeCompanion();
  public static final ObjectType type;

  public NgpLimitsType() {
  }

  static {
    type = new ObjectType("NGPLimits", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpLimitsTypeCompanion {
        private NgpLimitsTypeCompanion() {
        }

        /**
         * Returns the shared instance built in the static block.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
