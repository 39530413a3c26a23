package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpPlayerPrivacyRemovePlayerBlockSuccessType {
  public static final NgpPlayerPrivacyRemovePlayerBlockSuccessTypeCompanion companion = new NgpPlayerPrivacyRemovePlayerBlockSuccessTypeCompanion(null);
  public static final ObjectType type;

  public NgpPlayerPrivacyRemovePlayerBlockSuccessType() {
  }

  static {
    // The string must match the schema typename exactly, underscore and all; no interfaces are
    // listed.
    type = new ObjectType("NGPPlayerPrivacy_RemovePlayerBlockSuccess", null, null, 6, null);
  }
}
