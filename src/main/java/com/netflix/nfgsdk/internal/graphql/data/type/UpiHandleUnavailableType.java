package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class UpiHandleUnavailableType {
  public static final UpiHandleUnavailableTypeCompanion companion = new UpiHandleUnavailableTypeCompanion(null);
  public static final ObjectType type;

  public UpiHandleUnavailableType() {
  }

  static {
    // Implements only the progress error interface, unlike the moderation error, which also lists
    // UPIHandleError.
    type = new ObjectType("UPIHandleUnavailable", null, CollectionsKt.listOf(ProgressErrorInterface.companion.getInterfaceType()), 2, null);
  }
}
