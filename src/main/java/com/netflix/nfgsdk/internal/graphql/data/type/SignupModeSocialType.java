package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SignupModeSocialType {

  public static final SignupModeSocialAccessor companion = new SignupModeSocialAccessor(null);
  /**
   * NGPSignupReturningAccountMode object type; mask 6 defaults key fields and interfaces.
   */
  public static final ObjectType type = new ObjectType("NGPSignupReturningAccountMode",  null,null, 6, null);

}
