/*
 * Defines the Apollo object descriptor NGPFriendship_SendInvitationSuccess, without key fields or
 * interfaces. It is the first member of the SendInvitationResultType union, and a nested accessor
 * returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipSendInvitationSuccessType {

  public static final NGPFriendshipSendInvitationSuccessAccessor companion = new NGPFriendshipSendInvitationSuccessAccessor();
  public static final ObjectType type = new ObjectType("NGPFriendship_SendInvitationSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());


    /** Accessor object for this type's schema descriptor. */
    public static final class NGPFriendshipSendInvitationSuccessAccessor {
        private NGPFriendshipSendInvitationSuccessAccessor() {
        }

        /**
         * Reads the field when called, so the companion built before type is assigned still
         * returns the descriptor.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
