/*
 * Holds the ObjectType descriptor for NGPFriendship_CurrentPlayerFriendshipLimitError, which has
 * no key fields or interfaces. Companion is ObjectTypeHolderS3.INSTANCE rather than a nested
 * accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FriendshipCurrentPlayerFriendshipLimitErrorType {
    public static final ObjectTypeHolderS3 Companion = ObjectTypeHolderS3.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPFriendship_CurrentPlayerFriendshipLimitError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
