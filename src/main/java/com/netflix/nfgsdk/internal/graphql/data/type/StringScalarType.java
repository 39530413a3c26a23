package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.CustomScalarType;

/** Custom Scalar Types */
public abstract class StringScalarType {
  public static final StringScalarTypeCompanion companion = new StringScalarTypeCompanion(null);
  /** Custom Scalar Types */
  public static final CustomScalarType type;

  public StringScalarType() {
  }

  static {
    // Maps the GraphQL String scalar to the Kotlin class named here; both strings must stay exact.
    type = new CustomScalarType("String", "kotlin.String");
  }
}
