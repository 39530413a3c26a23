/*
 * Defines the Apollo object descriptor NGPFriendship_AcceptInvitationError, without key fields or
 * interfaces, plus a nested accessor whose getType returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipAcceptInvitationErrorType {

  public static final NGPFriendshipAcceptInvitationErrorAccessor companion = new NGPFriendshipAcceptInvitationErrorAccessor();
  public static final ObjectType type = new ObjectType("NGPFriendship_AcceptInvitationError", java.util.Collections.emptyList(), java.util.Collections.emptyList());


    /** Accessor object for this type's schema descriptor. */
    public static final class NGPFriendshipAcceptInvitationErrorAccessor {
        private NGPFriendshipAcceptInvitationErrorAccessor() {
        }

        /**
         * Reads the field at call time, so it still returns the descriptor even though the
         * companion is built before type is assigned.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
