/*
 * Supplies the descriptor for the schema object "NGPProfile", created once with empty key-field
 * and interface lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpProfileType {
  public static final NgpProfileTypeCompanion companion = new NgpProfileTypeCompanion();
  public static final ObjectType type;

  public NgpProfileType() {
  }

  static {
    type = new ObjectType("NGPProfile", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpProfileTypeCompanion {
        private NgpProfileTypeCompanion() {
        }

        /**
         * Returns the shared instance.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
