package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipFriendshipNotFoundErrorType {
    public static final NGPFriendshipFriendshipNotFoundErrorTypeCompanion Companion = new NGPFriendshipFriendshipNotFoundErrorTypeCompanion(null);
    /**
     * Object type with no declared interfaces; mask 6 defaults the second and third arguments.
     */
    public static final ObjectType type = new ObjectType("NGPFriendship_FriendshipNotFoundError", null, null, 6, null);
}
