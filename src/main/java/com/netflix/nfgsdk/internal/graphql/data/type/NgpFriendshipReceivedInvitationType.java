/*
 * Provides the descriptor for the schema object "NGPFriendship_ReceivedInvitation", built once
 * with no key fields and no interfaces. The underscore is part of the schema name, which differs
 * from the Java class name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpFriendshipReceivedInvitationType {
  public static final NgpFriendshipReceivedInvitationTypeCompanion companion = new NgpFriendshipReceivedInvitationTypeCompanion();
  public static final ObjectType type;

  public NgpFriendshipReceivedInvitationType() {
  }

  static {
    type = new ObjectType("NGPFriendship_ReceivedInvitation", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class NgpFriendshipReceivedInvitationTypeCompanion {
        private NgpFriendshipReceivedInvitationTypeCompanion() {
        }

        /**
         * Returns the shared static descriptor.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
