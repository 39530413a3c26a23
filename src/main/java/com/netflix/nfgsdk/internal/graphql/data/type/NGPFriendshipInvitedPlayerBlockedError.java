/*
 * Defines the object-type descriptor NGPFriendship_InvitedPlayerBlockedError with empty lists,
 * kept in a static final field so every reader shares one instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipInvitedPlayerBlockedError {
    public static final NGPFriendshipInvitedPlayerBlockedErrorAccessor Companion = NGPFriendshipInvitedPlayerBlockedErrorAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPFriendship_InvitedPlayerBlockedError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
