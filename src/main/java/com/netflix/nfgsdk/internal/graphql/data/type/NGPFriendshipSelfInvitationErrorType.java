package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type NGPFriendshipSelfInvitationError. The schema name is this holder's name without its "Type" ending.
 */
public abstract class NGPFriendshipSelfInvitationErrorType {
    public static final ObjectType type = new ObjectType("NGPFriendshipSelfInvitationError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
