/*
 * Builds the Apollo union descriptor NGPFriendship_AcceptInvitationOutcome from five object types:
 * one success type and four error types, each declared in a sibling class. The union is exposed
 * through the static type field and through a singleton holder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class AcceptInvitationOutcomeType {
    public static final AcceptInvitationOutcomeHolder companion = new AcceptInvitationOutcomeHolder();
    public static final UnionType type;

    static {
        // Reading each sibling's type field makes that class initialize first, so the array holds
        // built descriptors. The UnionType keeps them in the order listed here.
        ObjectType[] types = {AcceptInvitationSuccessType.type, NGPFriendshipInvitationNotFoundError.type,
                FriendshipCurrentPlayerFriendshipLimitErrorType.type,
                FriendshipAssociatedPlayerFriendshipLimitErrorType.type,
                NGPFriendshipPendingInvitationErrorType.type};
        type = new UnionType("NGPFriendship_AcceptInvitationOutcome", types);
    }

    /** Accessor object for this type's schema descriptor. */
    public static final class AcceptInvitationOutcomeHolder {
        private AcceptInvitationOutcomeHolder() {
        }

        /**
         * Reads the static field when called, so it returns the union that the static block
         * assigned.
         */
        public UnionType getType() {
            return type;
        }
    }
}
