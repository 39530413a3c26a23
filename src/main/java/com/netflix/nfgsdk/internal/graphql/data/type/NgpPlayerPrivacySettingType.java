package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpPlayerPrivacySettingType {
  public static final NgpPlayerPrivacySettingTypeCompanion companion = new NgpPlayerPrivacySettingTypeCompanion(null);
  public static final ObjectType type;

  public NgpPlayerPrivacySettingType() {
  }

  static {
    // The name must match the schema typename exactly, underscore included; no interfaces are
    // listed.
    type = new ObjectType("NGPPlayerPrivacy_Setting", null, null, 6, null);
  }
}
