package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpSdkConfigType {
  public static final NgpSdkConfigTypeCompanion companion = new NgpSdkConfigTypeCompanion(null);
  public static final ObjectType type;

  public NgpSdkConfigType() {
  }

  static {
    // Object type with no interfaces; the name must match the schema exactly.
    type = new ObjectType("NGPSdkConfig", null, null, 6, null);
  }
}
