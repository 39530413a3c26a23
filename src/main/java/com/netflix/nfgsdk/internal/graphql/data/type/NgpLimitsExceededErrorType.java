package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpLimitsExceededErrorType {
  public static final NgpLimitsExceededErrorTypeCompanion companion = new NgpLimitsExceededErrorTypeCompanion(null);
  public static final ObjectType type;

  public NgpLimitsExceededErrorType() {
  }

  static {
    // Plain object type with no interfaces; the name must match the schema exactly.
    type = new ObjectType("NGPLimitsExceededError", null, null, 6, null);
  }
}
