package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipAlreadyExistsErrorType {
    public static final NGPFriendshipAlreadyExistsErrorTypeCompanion Companion = new NGPFriendshipAlreadyExistsErrorTypeCompanion(null);
    /**
     * The quoted schema name, not the class name, identifies this type; mask 6 declares no
     * interfaces.
     */
    public static final ObjectType type = new ObjectType("NGPFriendship_FriendshipAlreadyExistsError", null, null, 6, null);
}
