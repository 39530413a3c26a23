/*
 * Declares the Apollo union NGPFriendship_RejectInvitationOutcome with three member object types:
 * a success, an invitation-not-found error and a reject-invitation error. A static field holds it
 * and the companion returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NGPFriendshipRejectInvitationOutcomeType {
    public static final NGPFriendshipRejectInvitationOutcomeTypeCompanion Companion = new NGPFriendshipRejectInvitationOutcomeTypeCompanion();
    /**
     * The GraphQL name keeps the underscore, so it differs from the Java class name.
     */
    public static final UnionType type = new UnionType("NGPFriendship_RejectInvitationOutcome", new ObjectType[]{NGPFriendshipRejectInvitationSuccessType.type, NGPFriendshipInvitationNotFoundError.type, NgpFriendshipRejectInvitationErrorType.type});

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPFriendshipRejectInvitationOutcomeTypeCompanion {
        private NGPFriendshipRejectInvitationOutcomeTypeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
