package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotPostPlayCountdownTileEntityTreatmentType {

  public static final PinotPostPlayCountdownTileEntityTreatmentAccessor companion = new PinotPostPlayCountdownTileEntityTreatmentAccessor(null);
  /**
   * Implements PinotUnifiedEntityContainer only. Mask 2 keeps this list and defaults key fields.
   */
  public static final ObjectType type = new ObjectType("PinotPostPlayCountdownTileEntityTreatment", null, CollectionsKt.listOf(PinotUnifiedEntityContainerType.companion.getType()), 2, null);

}
