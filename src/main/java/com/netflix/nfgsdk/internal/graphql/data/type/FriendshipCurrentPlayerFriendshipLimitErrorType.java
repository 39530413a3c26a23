package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FriendshipCurrentPlayerFriendshipLimitErrorType {
    public static final FriendshipCurrentPlayerFriendshipLimitErrorTypeCompanion Companion = new FriendshipCurrentPlayerFriendshipLimitErrorTypeCompanion(null);
    /**
     * The schema name carries the NGPFriendship_ prefix; mask 6 defaults both null arguments.
     */
    public static final ObjectType type = new ObjectType("NGPFriendship_CurrentPlayerFriendshipLimitError", null, null, 6,
            null);
}
