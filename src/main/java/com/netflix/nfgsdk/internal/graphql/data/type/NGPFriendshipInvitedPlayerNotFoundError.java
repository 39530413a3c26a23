/*
 * Defines the object-type descriptor for the error type NGPFriendship_InvitedPlayerNotFoundError,
 * and a nested accessor whose getType hands back that static descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFriendshipInvitedPlayerNotFoundError {
    public static final NGPFriendshipInvitedPlayerNotFoundErrorCompanion Companion = new NGPFriendshipInvitedPlayerNotFoundErrorCompanion();
    public static final ObjectType type = new ObjectType("NGPFriendship_InvitedPlayerNotFoundError", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPFriendshipInvitedPlayerNotFoundErrorCompanion {
        /**
         * Private, so only this file's code creates it; Companion keeps the single instance made
         * at class initialization.
         */
        private NGPFriendshipInvitedPlayerNotFoundErrorCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
