package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AcquisitionConsentType {
  public static final AcquisitionConsentTypeCompanion companion = new AcquisitionConsentTypeCompanion(null);
  public static final ObjectType type;

  public AcquisitionConsentType() {
  }

  static {
    // Object type with no interfaces; the name must match the schema exactly.
    type = new ObjectType("AcquisitionConsent", null, null, 6, null);
  }
}
