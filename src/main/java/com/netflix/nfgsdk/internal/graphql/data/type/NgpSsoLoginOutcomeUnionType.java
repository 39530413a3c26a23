package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NgpSsoLoginOutcomeUnionType {
  public static final NgpSsoLoginOutcomeUnionTypeCompanion companion = new NgpSsoLoginOutcomeUnionTypeCompanion(null);
  public static final UnionType type;

  public NgpSsoLoginOutcomeUnionType() {
  }

  static {
    // The union covers exactly these two object types; a new outcome type in the schema needs
    // adding here.
    ObjectType[] types = {NgpSsoLoginSuccessType.companion.getObjectType(), NGPSSOLoginFailure.Companion.getObjectType()};
    type = new UnionType("NGPSSOLoginOutcome", types);
  }
}
