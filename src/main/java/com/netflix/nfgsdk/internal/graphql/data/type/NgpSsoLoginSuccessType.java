package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpSsoLoginSuccessType {
  public static final NgpSsoLoginSuccessTypeCompanion companion = new NgpSsoLoginSuccessTypeCompanion(null);
  public static final ObjectType type;

  public NgpSsoLoginSuccessType() {
  }

  static {
    // Member of the NGPSSOLoginOutcome union built in NgpSsoLoginOutcomeUnionType.
    type = new ObjectType("NGPSSOLoginSuccess", null, null, 6, null);
  }
}
