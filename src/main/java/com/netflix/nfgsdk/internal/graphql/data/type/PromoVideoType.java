/*
 * Holds the shared descriptor for the schema object "PromoVideo", a plain object type with no key
 * fields and no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PromoVideoType {
  public static final PromoVideoTypeCompanion companion = new PromoVideoTypeCompanion();
  public static final ObjectType type;

  public PromoVideoType() {
  }

  static {
    type = new ObjectType("PromoVideo", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PromoVideoTypeCompanion {
        private PromoVideoTypeCompanion() {
        }

        /**
         * Returns the static instance built when the class initializes.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
