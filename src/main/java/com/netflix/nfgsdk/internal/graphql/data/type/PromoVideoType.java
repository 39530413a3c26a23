package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PromoVideoType {
  public static final PromoVideoTypeCompanion companion = new PromoVideoTypeCompanion(null);
  public static final ObjectType type;

  public PromoVideoType() {
  }

  static {
    // Object type with no interfaces; the name must match the schema exactly.
    type = new ObjectType("PromoVideo", null, null, 6, null);
  }
}
