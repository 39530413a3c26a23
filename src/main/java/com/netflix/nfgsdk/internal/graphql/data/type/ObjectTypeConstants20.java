/*
 * Defines the Apollo object descriptor PinotPopularSearchesListSection, with no key fields,
 * declared to implement the interface descriptors of NodeType and InterfaceTypeDefinitionA, in
 * that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeConstants20 {

  public static final ObjectTypeAccessor20 companion = ObjectTypeAccessor20.INSTANCE;
  public static final ObjectType type = new ObjectType("PinotPopularSearchesListSection", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{NodeType.type, InterfaceTypeDefinitionA.type}));

}
