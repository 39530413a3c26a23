package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

/** Pinot Double Wide Boxshot entity treatment */
public abstract class PinotDoubleWideBoxshotEntityTreatmentType {
  public static final PinotDoubleWideBoxshotEntityTreatmentTypeCompanion companion = new PinotDoubleWideBoxshotEntityTreatmentTypeCompanion(null);
  /** Pinot Double Wide Boxshot entity treatment */
  public static final ObjectType type;

  public PinotDoubleWideBoxshotEntityTreatmentType() {
  }

  static {
    // Implements only the unified entity container interface; the name must match the schema
    // typename exactly.
    type = new ObjectType("PinotDoubleWideBoxshotEntityTreatment", null, CollectionsKt.listOf(PinotUnifiedEntityContainerType.companion.getInterfaceType()), 2, null);
  }
}
