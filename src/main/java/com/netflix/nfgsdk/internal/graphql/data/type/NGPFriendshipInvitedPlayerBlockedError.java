package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipInvitedPlayerBlockedError {
    public static final NGPFriendshipInvitedPlayerBlockedErrorCompanion Companion = new NGPFriendshipInvitedPlayerBlockedErrorCompanion(null);
    /**
     * Type name has an underscore after NGPFriendship; mask 6 ignores both nulls passed.
     */
    public static final ObjectType type = new ObjectType("NGPFriendship_InvitedPlayerBlockedError", null, null, 6, null);
}
