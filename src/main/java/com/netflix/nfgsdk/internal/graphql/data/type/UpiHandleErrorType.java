package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class UpiHandleErrorType {
  public static final UpiHandleErrorTypeCompanion companion = new UpiHandleErrorTypeCompanion(null);
  public static final InterfaceType type;

  public UpiHandleErrorType() {
  }

  static {
    // Interface type; UPIHandleModerationError lists it among its interfaces.
    type = new InterfaceType("UPIHandleError", null, null, 6, null);
  }
}
