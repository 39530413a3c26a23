/*
 * Holds the Apollo descriptor for the object type NGPFriendship_FriendshipAlreadyExistsError,
 * which has no key fields and implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipAlreadyExistsErrorType {
    public static final NGPFriendshipAlreadyExistsErrorTypeProvider Companion = NGPFriendshipAlreadyExistsErrorTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPFriendship_FriendshipAlreadyExistsError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
