package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotAppIconBillboardEntityTreatmentType {

  public static final PinotAppIconBillboardEntityTreatmentAccessor companion = new PinotAppIconBillboardEntityTreatmentAccessor(null);
  /**
   * Implements the button-container and unified-entity-container interfaces. Mask 2 keeps this
   * list and defaults key fields.
   */
  public static final ObjectType type = new ObjectType("PinotAppIconBillboardEntityTreatment", null, CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.companion.getType(), PinotUnifiedEntityContainerType.companion.getType()}), 2, null);

}
