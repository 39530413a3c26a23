/*
 * Builds the Apollo union descriptor NGPFriendship_SendInvitationOutcome from eight members. The
 * send-invitation success descriptor comes first and ObjectTypeConstants12's
 * NGPFriendship_SendInvitationError comes last.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class SendInvitationResultType {

  public static final UnionType type;
  public static final UnionTypeProvider1 companion = UnionTypeProvider1.INSTANCE;

  static {
    ObjectType[] types = {NGPFriendshipSendInvitationSuccessType.type,
        NGPFriendshipInvitationAlreadySentErrorType.type,
        NGPFriendshipInvitationLimitErrorType.type,
        NGPFriendshipPlayerNotFoundErrorType.type,
        NGPFriendshipSelfInvitationErrorType.type,
        NGPFriendshipBlockedErrorType.type,
        NGPFriendshipAlreadyFriendsErrorType.type,
        ObjectTypeConstants12.type};
    // Runs after the companion initializer, because static initializers execute in textual order.
    // Union members keep the array order above.
    type = new UnionType("NGPFriendship_SendInvitationOutcome", types);
  }

}
