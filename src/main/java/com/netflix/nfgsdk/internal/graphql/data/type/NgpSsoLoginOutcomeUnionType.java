/*
 * Defines the descriptor for the GraphQL union "NGPSSOLoginOutcome". Its two members are the
 * descriptor from NgpSsoLoginSuccessType and the one from NGPSSOLoginFailure.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NgpSsoLoginOutcomeUnionType {
  public static final NgpSsoLoginOutcomeUnionTypeCompanion companion = new NgpSsoLoginOutcomeUnionTypeCompanion();
  public static final UnionType type;

  public NgpSsoLoginOutcomeUnionType() {
  }

  static {
    // Reading both member fields makes their classes initialize first, so their descriptors exist
    // when the union is constructed.
    ObjectType[] types = {NgpSsoLoginSuccessType.type, NGPSSOLoginFailure.type};
    type = new UnionType("NGPSSOLoginOutcome", types);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpSsoLoginOutcomeUnionTypeCompanion {
        private NgpSsoLoginOutcomeUnionTypeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
