package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpLimitsType {
  public static final NgpLimitsTypeCompanion companion = new NgpLimitsTypeCompanion(null);
  public static final ObjectType type;

  public NgpLimitsType() {
  }

  static {
    // The name must match the schema typename exactly; no interfaces are listed.
    type = new ObjectType("NGPLimits", null, null, 6, null);
  }
}
