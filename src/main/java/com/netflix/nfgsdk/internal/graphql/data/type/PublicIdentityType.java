/*
 * Supplies the descriptor for the schema object "PublicIdentity", built once in the static block
 * with no key fields and no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PublicIdentityType {
  public static final PublicIdentityTypeCompanion companion = new PublicIdentityTypeCompanion();
  public static final ObjectType type;

  public PublicIdentityType() {
  }

  static {
    type = new ObjectType("PublicIdentity", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PublicIdentityTypeCompanion {
        private PublicIdentityTypeCompanion() {
        }

        /**
         * Returns the shared static field.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
