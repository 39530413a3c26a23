package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

/**
 * Schema object type NGPFriendshipBlockedError. The schema name is this holder's name without its "Type" ending.
 */
public abstract class NGPFriendshipBlockedErrorType {
    public static final ObjectType type = new ObjectType("NGPFriendshipBlockedError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
