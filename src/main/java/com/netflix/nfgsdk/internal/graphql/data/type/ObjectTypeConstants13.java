/*
 * Defines the Apollo object descriptor PinotEclipseSmallSectionTreatment, with no key fields,
 * declared to implement the interface descriptor held by PinotBaseSectionTreatmentType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeConstants13 {

  public static final ObjectTypeAccessor13 companion = ObjectTypeAccessor13.INSTANCE;
  public static final ObjectType type = new ObjectType("PinotEclipseSmallSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));

}
