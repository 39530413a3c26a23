/*
 * Holds the Apollo descriptor for NGPFriendship_FriendshipNotFoundError, a plain object type with
 * empty key-field and interface lists, exposed next to a provider Companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipFriendshipNotFoundErrorType {
    public static final NGPFriendshipFriendshipNotFoundErrorTypeProvider Companion = NGPFriendshipFriendshipNotFoundErrorTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPFriendship_FriendshipNotFoundError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
