/*
 * Defines the Apollo object descriptor NGPPlayerLookupError, with no key fields, declared to
 * implement the ErrorOutcome interface descriptor held by ProgressErrorInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NGPPlayerLookupErrorType {

  public static final StartDates companion = StartDates.INSTANCE;
  public static final ObjectType type = new ObjectType("NGPPlayerLookupError", java.util.Collections.emptyList(), CollectionsKt.listOf(ProgressErrorInterface.type));

}
