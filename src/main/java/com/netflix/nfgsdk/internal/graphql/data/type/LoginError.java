package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LoginError {

  public static final ObjectTypeAccessor18 companion = new ObjectTypeAccessor18(null);
  /**
   * NGPSignupRequired object type, with no key fields or interfaces.
   */
  public static final ObjectType type = new ObjectType("NGPSignupRequired",  null,null, 6, null);

}
