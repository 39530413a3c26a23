package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Pinot standard episodic entity treatment */
public abstract class PinotStandardEpisodicEntityTreatmentType {
  public static final PinotStandardEpisodicEntityTreatmentTypeCompanion companion = new PinotStandardEpisodicEntityTreatmentTypeCompanion(null);
  /** Pinot standard episodic entity treatment */
  public static final ObjectType type;

  public PinotStandardEpisodicEntityTreatmentType() {
  }

  static {
    // Three interfaces are taken from their companions, which initializes those classes before
    // this type is built; order follows the list literal.
    List list = CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.Companion.getInterfaceType(), PinotContentMetadataContainerInterfaceType.companion.getInterfaceType(), PinotUnifiedEntityContainerType.companion.getInterfaceType()});
    // The name must match the schema exactly.
    type = new ObjectType("PinotStandardEpisodicEntityTreatment", null, list, 2, null);
  }
}
