package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AcceptInvitationSuccessType {
    public static final AcceptInvitationSuccessHolder companion = new AcceptInvitationSuccessHolder(null);
    /**
     * This is the only success member of NGPFriendship_AcceptInvitationOutcome; the other four
     * members are errors.
     */
    public static final ObjectType type = new ObjectType("NGPFriendship_AcceptInvitationSuccess", null, null, 6, null);
}
