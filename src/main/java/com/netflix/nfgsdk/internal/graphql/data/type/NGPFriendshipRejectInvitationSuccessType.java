/*
 * Declares the Apollo ObjectType NGPFriendship_RejectInvitationSuccess, one of the three members
 * of the NGPFriendship_RejectInvitationOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipRejectInvitationSuccessType {
    /**
     * Companion is the static INSTANCE of its companion class.
     */
    public static final NGPFriendshipRejectInvitationSuccessCompanion Companion = NGPFriendshipRejectInvitationSuccessCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPFriendship_RejectInvitationSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
