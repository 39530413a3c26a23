package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpFriendshipReceivedInvitationType {
  public static final NgpFriendshipReceivedInvitationTypeCompanion companion = new NgpFriendshipReceivedInvitationTypeCompanion(null);
  public static final ObjectType type;

  public NgpFriendshipReceivedInvitationType() {
  }

  static {
    // The name must match the schema typename exactly; this type declares no interfaces.
    type = new ObjectType("NGPFriendship_ReceivedInvitation", null, null, 6, null);
  }
}
