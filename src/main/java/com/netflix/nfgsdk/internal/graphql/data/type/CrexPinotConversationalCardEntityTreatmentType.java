package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class CrexPinotConversationalCardEntityTreatmentType {
  public static final CrexPinotConversationalCardEntityTreatmentTypeCompanion companion = new CrexPinotConversationalCardEntityTreatmentTypeCompanion(null);
  public static final ObjectType type;

  public CrexPinotConversationalCardEntityTreatmentType() {
  }

  static {
    // Implements only the unified entity container interface; the CREX_ prefix is part of the
    // schema typename and must stay.
    type = new ObjectType("CREX_PinotConversationalCardEntityTreatment", null, CollectionsKt.listOf(PinotUnifiedEntityContainerType.companion.getInterfaceType()), 2, null);
  }
}
