package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PromotableVideoType {
  public static final PromotableVideoTypeCompanion companion = new PromotableVideoTypeCompanion(null);
  public static final InterfaceType type;

  public PromotableVideoType() {
  }

  static {
    // Declared as an interface type; the name must match the schema exactly.
    type = new InterfaceType("PromotableVideo", null, null, 6, null);
  }
}
