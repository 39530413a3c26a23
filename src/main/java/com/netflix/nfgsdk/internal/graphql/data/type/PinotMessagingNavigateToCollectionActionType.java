package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotMessagingNavigateToCollectionActionType {

  public static final PinotMessagingNavigateToCollectionActionAccessor companion = new PinotMessagingNavigateToCollectionActionAccessor(null);
  /**
   * Implements two action interfaces and is the last PinotAction union member. Mask 2 defaults key
   * fields.
   */
  public static final ObjectType type = new ObjectType("PinotMessagingNavigateToCollectionAction", null, CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.companion.getType(), InterfaceTypeDefinitionB.companion.getType()}), 2, null);

}
