/*
 * Builds the Apollo union descriptor SSOTokenRenewalOutcome from two members, SSOTokenRenewed and
 * the descriptor held by SSOTokenRenewalErrorType, after the companion field initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class UnionTypeConstants4 {

  public static final UnionTypeAccessor4 companion = UnionTypeAccessor4.INSTANCE;
  public static final UnionType type = new UnionType("SSOTokenRenewalOutcome",
      new ObjectType[] {SSOTokenRenewedType.type, SSOTokenRenewalErrorType.type});

}
