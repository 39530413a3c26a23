package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipInvitedPlayerNotFoundError {
    public static final NGPFriendshipInvitedPlayerNotFoundErrorCompanion Companion = new NGPFriendshipInvitedPlayerNotFoundErrorCompanion(null);
    /**
     * Differs from NGPFriendship_InvitedPlayerBlockedError by one word; keep each string exact.
     */
    public static final ObjectType type = new ObjectType("NGPFriendship_InvitedPlayerNotFoundError", null, null, 6, null);
}
