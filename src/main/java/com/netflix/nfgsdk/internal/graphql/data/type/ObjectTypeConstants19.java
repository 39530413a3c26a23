/*
 * Defines the Apollo object descriptor PinotMessagingFooterSectionTreatment, with no key fields,
 * declared to implement the interface descriptors of PinotBaseSectionTreatmentType and
 * InterfaceTypeConstants, in that order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class ObjectTypeConstants19 {

  public static final ObjectTypeAccessor19 companion = ObjectTypeAccessor19.INSTANCE;
  public static final ObjectType type = new ObjectType("PinotMessagingFooterSectionTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{PinotBaseSectionTreatmentType.type, InterfaceTypeConstants.type}));

}
