/*
 * Holds the object-type descriptor NGPLeaderboard, with empty key-field and interface lists, next
 * to a shared INSTANCE companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LeaderboardType {
    public static final ObjectTypeHolderL companion = ObjectTypeHolderL.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPLeaderboard", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
