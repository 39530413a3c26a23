/*
 * Declares the Apollo object-type descriptor NGPFriendship_AcceptInvitationSuccess with empty
 * key-field and interface lists. AcceptInvitationOutcomeType lists it as the first member of its
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AcceptInvitationSuccessType {
    public static final AcceptInvitationSuccessHolder companion = new AcceptInvitationSuccessHolder();
    public static final ObjectType type = new ObjectType("NGPFriendship_AcceptInvitationSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class AcceptInvitationSuccessHolder {
        private AcceptInvitationSuccessHolder() {
        }

        public ObjectType getType() {
            return type;
        }

        /**
         * Returns the same field as getType, so callers get one shared descriptor through either
         * accessor.
         */
        public ObjectType type() {
            return type;
        }
    }
}
