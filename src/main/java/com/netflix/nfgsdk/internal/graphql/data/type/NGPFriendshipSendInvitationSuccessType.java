package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipSendInvitationSuccessType {

  public static final NGPFriendshipSendInvitationSuccessAccessor companion = new NGPFriendshipSendInvitationSuccessAccessor(null);
  /**
   * NGPFriendship_SendInvitationSuccess type, the first member of the send-invitation outcome
   * union.
   */
  public static final ObjectType type = new ObjectType("NGPFriendship_SendInvitationSuccess",  null,null, 6, null);

}
