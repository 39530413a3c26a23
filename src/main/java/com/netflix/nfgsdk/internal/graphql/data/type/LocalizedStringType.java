package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class LocalizedStringType {
  public static final LocalizedStringTypeCompanion companion = new LocalizedStringTypeCompanion(null);
  public static final InterfaceType type;

  public LocalizedStringType() {
  }

  static {
    // Declared as an interface type; the name must match the schema exactly.
    type = new InterfaceType("LocalizedString", null, null, 6, null);
  }
}
