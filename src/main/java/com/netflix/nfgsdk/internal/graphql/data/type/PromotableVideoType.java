/*
 * Holds the Apollo descriptor for the GraphQL interface "PromotableVideo", with empty key-field
 * and parent-interface lists. The field and both accessors are typed as InterfaceType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PromotableVideoType {
  public static final PromotableVideoTypeCompanion companion = new PromotableVideoTypeCompanion();
  public static final InterfaceType type;

  public PromotableVideoType() {
  }

  static {
    type = new InterfaceType("PromotableVideo", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PromotableVideoTypeCompanion {
        private PromotableVideoTypeCompanion() {
        }

        public InterfaceType getType() {
            return type;
        }

        /**
         * Returns the same instance as getType.
         */
        public InterfaceType type() {
            return type;
        }
    }
}
