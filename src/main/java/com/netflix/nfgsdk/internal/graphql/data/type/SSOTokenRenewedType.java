package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SSOTokenRenewedType {

  public static final SSOTokenRenewedAccessor companion = new SSOTokenRenewedAccessor(null);
  /**
   * SSOTokenRenewed type, one of the two SSOTokenRenewalOutcome union members.
   */
  public static final ObjectType type = new ObjectType("SSOTokenRenewed",  null,null, 6, null);

}
