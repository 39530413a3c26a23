package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class ProgressErrorInterface {

  public static final ProgressErrorInterfaceAccessor companion = new ProgressErrorInterfaceAccessor(null);
  /**
   * ErrorOutcome interface, implemented by the progress size-limit and player-lookup error types.
   */
  public static final InterfaceType type = new InterfaceType("ErrorOutcome",  null,null, 6, null);

}
