package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEntityAddToListActionType {

  public static final PinotEntityAddToListActionAccessor companion = new PinotEntityAddToListActionAccessor(null);
  /**
   * Implements three interfaces and is also a PinotAction union member. Mask 2 defaults only key
   * fields.
   */
  public static final ObjectType type = new ObjectType("PinotEntityAddToListAction", null, CollectionsKt.listOf(new InterfaceType[]{PinotBaseActionInterfaceType.companion.getType(), InterfaceTypeDefinitionB.companion.getType(), PinotUnifiedEntityActionType.companion.getType()}), 2, null);

}
