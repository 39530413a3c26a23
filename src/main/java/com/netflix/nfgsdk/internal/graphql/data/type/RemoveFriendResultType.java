package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.UnionType;

/**
 * Schema union type RemoveFriendResult. The schema name is this holder's name without its "Type" ending.
 */
public abstract class RemoveFriendResultType {
    public static final UnionType type = new UnionType("RemoveFriendResult");
}
