package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpGameSignupConfigType {
  public static final NgpGameSignupConfigTypeCompanion companion = new NgpGameSignupConfigTypeCompanion(null);
  public static final ObjectType type;

  public NgpGameSignupConfigType() {
  }

  static {
    // Note the underscore after NGP; the name must match the schema exactly.
    type = new ObjectType("NGP_GameSignupConfig", null, null, 6, null);
  }
}
