/*
 * Holds the Apollo ObjectType descriptor for NGPFriendship_DuplicateInvitationError. The class is
 * abstract and has only static members, so callers read the type field or Companion.getType
 * instead of creating instances.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FriendshipDuplicateInvitationErrorType {
    public static final FriendshipDuplicateInvitationErrorTypeCompanion Companion = new FriendshipDuplicateInvitationErrorTypeCompanion();
    /**
     * It is created with empty key-field and interface lists, so this descriptor claims no
     * interface membership.
     */
    public static final ObjectType type = new ObjectType("NGPFriendship_DuplicateInvitationError", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class FriendshipDuplicateInvitationErrorTypeCompanion {
        private FriendshipDuplicateInvitationErrorTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
