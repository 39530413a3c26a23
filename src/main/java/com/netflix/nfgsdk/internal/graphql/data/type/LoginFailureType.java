package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LoginFailureType {
  public static final LoginFailureTypeCompanion companion = new LoginFailureTypeCompanion(null);
  public static final ObjectType type;

  public LoginFailureType() {
  }

  static {
    // Object type with no interfaces; the name must match the schema exactly.
    type = new ObjectType("LoginFailure", null, null, 6, null);
  }
}
