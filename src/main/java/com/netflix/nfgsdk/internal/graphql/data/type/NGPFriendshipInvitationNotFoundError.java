/*
 * Defines the object-type descriptor for the error type NGPFriendship_InvitationNotFoundError;
 * Companion points at an accessor INSTANCE rather than a nested class.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipInvitationNotFoundError {
    public static final NGPFriendshipInvitationNotFoundErrorAccessor Companion = NGPFriendshipInvitationNotFoundErrorAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPFriendship_InvitationNotFoundError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
