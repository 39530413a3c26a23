package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FriendshipAssociatedPlayerFriendshipLimitErrorType {
    public static final FriendshipAssociatedPlayerFriendshipLimitErrorHolder companion = new FriendshipAssociatedPlayerFriendshipLimitErrorHolder(null);
    /**
     * This is the counterpart of the current-player friendship limit error. Both are members of
     * NGPFriendship_AcceptInvitationOutcome.
     */
    public static final ObjectType type = new ObjectType("NGPFriendship_AssociatedPlayerFriendshipLimitError", null, null,
            6, null);
}
