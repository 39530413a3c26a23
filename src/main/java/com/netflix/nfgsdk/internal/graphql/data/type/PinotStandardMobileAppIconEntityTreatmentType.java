package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardMobileAppIconEntityTreatmentType {
  public static final PinotStandardMobileAppIconEntityTreatmentTypeCompanion companion = new PinotStandardMobileAppIconEntityTreatmentTypeCompanion(null);
  public static final ObjectType type;

  public PinotStandardMobileAppIconEntityTreatmentType() {
  }

  static {
    // Three interfaces come from their companions, which initializes those classes first; this
    // list should follow the schema's implements clause.
    List list = CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.Companion.getInterfaceType(), PinotContentMetadataContainerInterfaceType.companion.getInterfaceType(), PinotUnifiedEntityContainerType.companion.getInterfaceType()});
    // The name must match the schema exactly.
    type = new ObjectType("PinotStandardMobileAppIconEntityTreatment", null, list, 2, null);
  }
}
