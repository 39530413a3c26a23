package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeConstants13 {

  public static final ObjectTypeAccessor13 companion = new ObjectTypeAccessor13(null);
  /**
   * Implements PinotBaseSectionTreatment only; mask 2 keeps this interface list.
   */
  public static final ObjectType type = new ObjectType("PinotEclipseSmallSectionTreatment",  null,
      CollectionsKt.listOf(PinotBaseSectionTreatmentType.companion.getType()), 2, null);

}
