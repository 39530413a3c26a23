package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PublicIdentityType {
  public static final PublicIdentityTypeCompanion companion = new PublicIdentityTypeCompanion(null);
  public static final ObjectType type;

  public PublicIdentityType() {
  }

  static {
    // Object type with no interfaces; the name must match the schema exactly.
    type = new ObjectType("PublicIdentity", null, null, 6, null);
  }
}
