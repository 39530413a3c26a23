/*
 * Holds the Apollo descriptor for the schema object "NGPSdkConfig", built in the static block with
 * no key fields and no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpSdkConfigType {
  public static final NgpSdkConfigTypeCompanion companion = new NgpSdkConfigTypeCompanion();
  public static final ObjectType type;

  public NgpSdkConfigType() {
  }

  static {
    type = new ObjectType("NGPSdkConfig", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpSdkConfigTypeCompanion {
        private NgpSdkConfigTypeCompanion() {
        }

        /**
         * Returns the same instance on every call.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
