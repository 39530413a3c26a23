package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeConstants19 {

  public static final ObjectTypeAccessor19 companion = new ObjectTypeAccessor19(null);
  /**
   * Implements two interfaces. Mask 2 defaults only key fields, so this interface list is kept.
   */
  public static final ObjectType type = new ObjectType("PinotMessagingFooterSectionTreatment",
      null, CollectionsKt.listOf(new InterfaceType[]{PinotBaseSectionTreatmentType.companion.getType(), InterfaceTypeConstants.companion.getType()}), 2, null);

}
