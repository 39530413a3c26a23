package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AcquisitionActionConfigurationType {
  public static final AcquisitionActionConfigurationTypeCompanion companion = new AcquisitionActionConfigurationTypeCompanion(null);
  public static final ObjectType type;

  public AcquisitionActionConfigurationType() {
  }

  static {
    // Object type with no interfaces; the name must match the schema typename exactly.
    type = new ObjectType("AcquisitionActionConfiguration", null, null, 6, null);
  }
}
