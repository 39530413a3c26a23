/*
 * Holds the Apollo descriptor for the schema object "NGPAppQoeTrackingConfig". The casing of the
 * schema name differs from the Java class name, and the string passed here is the schema name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpAppQoeTrackingConfigType {
  public static final NgpAppQoeTrackingConfigTypeCompanion companion = new NgpAppQoeTrackingConfigTypeCompanion();
  public static final ObjectType type;

  public NgpAppQoeTrackingConfigType() {
  }

  static {
    type = new ObjectType("NGPAppQoeTrackingConfig", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpAppQoeTrackingConfigTypeCompanion {
        private NgpAppQoeTrackingConfigTypeCompanion() {
        }

        /**
         * Returns the single instance built in the static block.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
