package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpFriendshipRejectInvitationErrorType {
  public static final NgpFriendshipRejectInvitationErrorTypeCompanion companion = new NgpFriendshipRejectInvitationErrorTypeCompanion(null);
  public static final ObjectType type;

  public NgpFriendshipRejectInvitationErrorType() {
  }

  static {
    // The name must match the schema typename exactly, underscore included; no interfaces are
    // listed.
    type = new ObjectType("NGPFriendship_RejectInvitationError", null, null, 6, null);
  }
}
