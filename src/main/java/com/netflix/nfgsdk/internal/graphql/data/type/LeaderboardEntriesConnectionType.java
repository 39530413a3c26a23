/*
 * Holds the object-type descriptor NGPLeaderboard_EntriesConnection, with no key fields or
 * interfaces. PlayerCentricEntriesType uses it as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LeaderboardEntriesConnectionType {
    public static final ObjectTypeHolder4 companion = ObjectTypeHolder4.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPLeaderboard_EntriesConnection", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
