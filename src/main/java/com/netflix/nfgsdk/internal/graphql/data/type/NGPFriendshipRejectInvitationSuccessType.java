package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipRejectInvitationSuccessType {
    public static final NGPFriendshipRejectInvitationSuccessTypeCompanion Companion = new NGPFriendshipRejectInvitationSuccessTypeCompanion(null);
    /**
     * The underscore in the schema name is absent from the class name. This is the success member
     * of the reject-invitation union.
     */
    public static final ObjectType type = new ObjectType("NGPFriendship_RejectInvitationSuccess", null, null, 6, null);
}
