package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Pinot ranked card entity treatment */
public abstract class PinotRankedCardEntityTreatmentType {
  public static final PinotRankedCardEntityTreatmentTypeCompanion companion = new PinotRankedCardEntityTreatmentTypeCompanion(null);
  /** Pinot ranked card entity treatment */
  public static final ObjectType type;

  public PinotRankedCardEntityTreatmentType() {
  }

  static {
    // Button container and unified entity container interfaces, read from companions that
    // initialize first.
    List list = CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.Companion.getInterfaceType(), PinotUnifiedEntityContainerType.companion.getInterfaceType()});
    // The name must match the schema typename exactly.
    type = new ObjectType("PinotRankedCardEntityTreatment", null, list, 2, null);
  }
}
