package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class CrexPinotOptInSectionTreatmentType {
  public static final CrexPinotOptInSectionTreatmentTypeCompanion companion = new CrexPinotOptInSectionTreatmentTypeCompanion(null);
  public static final ObjectType type;

  public CrexPinotOptInSectionTreatmentType() {
  }

  static {
    // Implements only the base section treatment interface; the CREX_ prefix belongs to the schema
    // name.
    type = new ObjectType("CREX_PinotOptInSectionTreatment", null, CollectionsKt.listOf(PinotBaseSectionTreatmentType.companion.getInterfaceType()), 2, null);
  }
}
