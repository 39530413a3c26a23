package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FriendshipFriendshipType {
    public static final FriendshipFriendshipTypeCompanion Companion = new FriendshipFriendshipTypeCompanion(null);
    /**
     * Mask 6 defaults both null arguments, so no interfaces are declared.
     */
    public static final ObjectType type = new ObjectType("NGPFriendship_Friendship", null, null, 6, null);
}
