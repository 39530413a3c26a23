/*
 * Holds the Apollo descriptor for the schema object "NGPFriendship_RejectInvitationError", an
 * object type with no key fields that implements no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpFriendshipRejectInvitationErrorType {
  public static final NgpFriendshipRejectInvitationErrorTypeCompanion companion = new NgpFriendshipRejectInvitationErrorTypeCompanion();
  public static final ObjectType type;

  public NgpFriendshipRejectInvitationErrorType() {
  }

  static {
    // Built in the static block, so the final field is assigned exactly once, before any accessor
    // can read it.
    type = new ObjectType("NGPFriendship_RejectInvitationError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpFriendshipRejectInvitationErrorTypeCompanion {
        private NgpFriendshipRejectInvitationErrorTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
