package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Pinot Games Education Billboard Treatment */
public abstract class PinotGamesEducationBillboardEntityTreatmentType {
  public static final PinotGamesEducationBillboardEntityTreatmentTypeCompanion companion = new PinotGamesEducationBillboardEntityTreatmentTypeCompanion(null);
  /** Pinot Games Education Billboard Treatment */
  public static final ObjectType type;

  public PinotGamesEducationBillboardEntityTreatmentType() {
  }

  static {
    // Four interfaces are read from their companions, which initializes those classes before this
    // one finishes; the list should mirror the schema's implements clause.
    List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.companion.getInterfaceType(), PinotButtonContainerType.Companion.getInterfaceType(), PinotCalloutsEntityContainerType.Companion.getInterfaceType(), PinotUnifiedEntityContainerType.companion.getInterfaceType()});
    // The typename must match the schema exactly.
    type = new ObjectType("PinotGamesEducationBillboardEntityTreatment", null, list, 2, null);
  }
}
