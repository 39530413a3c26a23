package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipAcceptInvitationErrorType {

  public static final NGPFriendshipAcceptInvitationErrorAccessor companion = new NGPFriendshipAcceptInvitationErrorAccessor(null);
  /**
   * NGPFriendship_AcceptInvitationError object type; mask 6 defaults key fields and interfaces.
   */
  public static final ObjectType type = new ObjectType("NGPFriendship_AcceptInvitationError",  null,null, 6, null);

}
