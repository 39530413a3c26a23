package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerProfileIconUnavailableErrorType {

  public static final NGPPlayerProfileIconUnavailableErrorAccessor companion = new NGPPlayerProfileIconUnavailableErrorAccessor(null);
  /**
   * NGPPlayer_ProfileIconUnavailableError type, the second member of the profile-icon outcome
   * union.
   */
  public static final ObjectType type = new ObjectType("NGPPlayer_ProfileIconUnavailableError",  null,null, 6, null);

}
