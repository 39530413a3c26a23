/*
 * Defines the Apollo object descriptor IrmaContinueWatchingEntityTreatment, with no key fields,
 * declared to implement the interface descriptors of IrmaBillboardEntity, IrmaUnifiedEntityWrapper
 * and NodeType, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeConstants25 {

  public static final ObjectTypeAccessor26 companion = ObjectTypeAccessor26.INSTANCE;
  public static final ObjectType type = new ObjectType("IrmaContinueWatchingEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.type, IrmaUnifiedEntityWrapper.type, NodeType.type}));

}
