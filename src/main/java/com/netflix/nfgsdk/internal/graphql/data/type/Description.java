package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class Description {

  public static final DescriptionAccessor companion = new DescriptionAccessor(null);
  /**
   * Implements IrmaBillboardEntity's and NodeType's interfaces. Mask 2 keeps this list and
   * defaults key fields.
   */
  public static final ObjectType type = new ObjectType("IrmaCreatorHomeSectionTreatment",  null, CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.companion.getType(), NodeType.companion.getType()}), 2, null);

}
