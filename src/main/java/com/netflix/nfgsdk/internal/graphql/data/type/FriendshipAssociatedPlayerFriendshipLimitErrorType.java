/*
 * Declares the object-type descriptor NGPFriendship_AssociatedPlayerFriendshipLimitError, with no
 * key fields or interfaces. AcceptInvitationOutcomeType uses it as a member of its union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FriendshipAssociatedPlayerFriendshipLimitErrorType {
    public static final FriendshipAssociatedPlayerFriendshipLimitErrorHolder companion = new FriendshipAssociatedPlayerFriendshipLimitErrorHolder();
    public static final ObjectType type = new ObjectType("NGPFriendship_AssociatedPlayerFriendshipLimitError", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class FriendshipAssociatedPlayerFriendshipLimitErrorHolder {
        private FriendshipAssociatedPlayerFriendshipLimitErrorHolder() {
        }

        public ObjectType getType() {
            return type;
        }

        /**
         * Returns the same descriptor as getType, so both accessor names work the same way.
         */
        public ObjectType type() {
            return type;
        }
    }
}
