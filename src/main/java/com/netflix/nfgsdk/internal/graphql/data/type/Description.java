/*
 * Defines the Apollo object descriptor IrmaCreatorHomeSectionTreatment, with no key fields,
 * declared to implement the interface descriptors held by IrmaBillboardEntity and NodeType, in
 * that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class Description {

  public static final ObjectTypeProvider11 companion = ObjectTypeProvider11.INSTANCE;
  public static final ObjectType type = new ObjectType("IrmaCreatorHomeSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{IrmaBillboardEntity.type, NodeType.type}));

}
