/*
 * Defines the Apollo object descriptor PinotEmptySectionTreatment, with no key fields, declared to
 * implement the interface descriptor held by PinotBaseSectionTreatmentType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotEmptySectionTreatmentType {

  public static final ObjectTypeAccessor25 companion = ObjectTypeAccessor25.INSTANCE;
  public static final ObjectType type = new ObjectType("PinotEmptySectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotBaseSectionTreatmentType.type));

}
