package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotMessagingHeaderSectionTreatmentType {

  public static final PinotMessagingHeaderSectionTreatmentAccessor companion = new PinotMessagingHeaderSectionTreatmentAccessor(null);
  /**
   * Implements the same two interfaces as the messaging footer treatment. Mask 2 defaults only key
   * fields.
   */
  public static final ObjectType type = new ObjectType("PinotMessagingHeaderSectionTreatment",
      null, CollectionsKt.listOf(new InterfaceType[]{PinotBaseSectionTreatmentType.companion.getType(), InterfaceTypeConstants.companion.getType()}), 2, null);

}
