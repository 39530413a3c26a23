/*
 * Defines the Apollo object descriptor IrmaCharacterCircleEntityTreatment, with no key fields,
 * declared to implement the interface descriptors of IrmaBillboardEntity, IrmaUnifiedEntityWrapper
 * and NodeType, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeConstants15 {

  public static final ObjectTypeAccessor15 companion = ObjectTypeAccessor15.INSTANCE;
  public static final ObjectType type = new ObjectType("IrmaCharacterCircleEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.type, IrmaUnifiedEntityWrapper.type, NodeType.type}));

}
