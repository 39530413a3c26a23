package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpProfileType {
  public static final NgpProfileTypeCompanion companion = new NgpProfileTypeCompanion(null);
  public static final ObjectType type;

  public NgpProfileType() {
  }

  static {
    // Object type with no interfaces; the name must match the schema exactly.
    type = new ObjectType("NGPProfile", null, null, 6, null);
  }
}
