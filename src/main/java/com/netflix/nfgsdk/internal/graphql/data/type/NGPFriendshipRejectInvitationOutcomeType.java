package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NGPFriendshipRejectInvitationOutcomeType {
    public static final NGPFriendshipRejectInvitationOutcomeTypeCompanion Companion = new NGPFriendshipRejectInvitationOutcomeTypeCompanion(null);
    /**
     * The schema name has an underscore the class name drops. The three members cover success,
     * not-found and other errors.
     */
    public static final UnionType type = new UnionType("NGPFriendship_RejectInvitationOutcome", new ObjectType[]{NGPFriendshipRejectInvitationSuccessType.Companion.getType(), NGPFriendshipInvitationNotFoundError.Companion.getType(), NgpFriendshipRejectInvitationErrorType.companion.getType()});
}
