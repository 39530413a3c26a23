package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotRankedAppIconEntityTreatmentType {
  public static final PinotRankedAppIconEntityTreatmentTypeCompanion companion = new PinotRankedAppIconEntityTreatmentTypeCompanion(null);
  public static final ObjectType type;

  public PinotRankedAppIconEntityTreatmentType() {
  }

  static {
    // Implements only the unified entity container interface; the name must match the schema
    // typename exactly.
    type = new ObjectType("PinotRankedAppIconEntityTreatment", null, CollectionsKt.listOf(PinotUnifiedEntityContainerType.companion.getInterfaceType()), 2, null);
  }
}
