/*
 * Defines the Apollo object descriptor PinotSectionEdge, with no key fields, declared to implement
 * the interface descriptor held by NodeType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeConstants21 {

  public static final ObjectTypeAccessor21 companion = ObjectTypeAccessor21.INSTANCE;
  public static final ObjectType type = new ObjectType("PinotSectionEdge", java.util.Collections.emptyList(), CollectionsKt.listOf(NodeType.type));

}
