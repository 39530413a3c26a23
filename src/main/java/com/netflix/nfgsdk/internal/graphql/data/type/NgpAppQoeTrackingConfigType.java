package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpAppQoeTrackingConfigType {
  public static final NgpAppQoeTrackingConfigTypeCompanion companion = new NgpAppQoeTrackingConfigTypeCompanion(null);
  public static final ObjectType type;

  public NgpAppQoeTrackingConfigType() {
  }

  static {
    // The name must match the schema typename exactly, including the capitalized NGP prefix.
    type = new ObjectType("NGPAppQoeTrackingConfig", null, null, 6, null);
  }
}
