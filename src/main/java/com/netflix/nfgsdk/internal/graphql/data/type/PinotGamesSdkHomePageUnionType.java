/*
 * Holds the descriptor for the GraphQL union "PinotGamesSdkHomePage", which has exactly one
 * member: the object type from PinotDefaultGamesSdkHomePageType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class PinotGamesSdkHomePageUnionType {
  public static final PinotGamesSdkHomePageUnionTypeCompanion companion = new PinotGamesSdkHomePageUnionTypeCompanion();
  public static final UnionType type;

  public PinotGamesSdkHomePageUnionType() {
  }

  static {
    // A one-element array still yields a union; adding a member means adding its descriptor to
    // this array.
    ObjectType[] types = {PinotDefaultGamesSdkHomePageType.type};
    type = new UnionType("PinotGamesSdkHomePage", types);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotGamesSdkHomePageUnionTypeCompanion {
        private PinotGamesSdkHomePageUnionTypeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
