package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeConstants20 {

  public static final ObjectTypeAccessor20 companion = new ObjectTypeAccessor20(null);
  /**
   * Implements NodeType's interface plus one more. Mask 2 keeps this list and defaults key fields.
   */
  public static final ObjectType type = new ObjectType("PinotPopularSearchesListSection",  null,
      CollectionsKt.listOf(new InterfaceType[]{NodeType.companion.getType(), InterfaceTypeDefinitionA.companion.getType()}), 2, null);

}
