package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NGPPlayerLookupErrorType {

  public static final StartDates companion = new StartDates(null);
  /**
   * Also implements ErrorOutcome, held by ProgressErrorInterface. Mask 2 defaults only key fields.
   */
  public static final ObjectType type = new ObjectType("NGPPlayerLookupError",  null,CollectionsKt.listOf(ProgressErrorInterface.companion.getType()), 2, null);

}
