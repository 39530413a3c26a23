/*
 * Holds the Apollo ObjectType named NGPFriendship_RemoveFriendError, created once when the class
 * loads; the type carries this schema name, not the Java class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FriendshipRemoveFriendErrorType {
    public static final FriendshipRemoveFriendErrorCompanion Companion = FriendshipRemoveFriendErrorCompanion.INSTANCE;
    public static final ObjectType type;

    static {
        type = new ObjectType("NGPFriendship_RemoveFriendError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
