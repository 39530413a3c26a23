/*
 * Defines the Apollo object descriptor PinotTextCardEntityTreatment, with no key fields, declared
 * to implement the interface descriptor held by PinotUnifiedEntityContainerType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeConstants10 {

  public static final ObjectTypeAccessor10 companion = ObjectTypeAccessor10.INSTANCE;
  public static final ObjectType type = new ObjectType("PinotTextCardEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));

}
