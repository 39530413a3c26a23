package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class CrexPinotSuggestionEntityTreatmentType {
  public static final CrexPinotSuggestionEntityTreatmentTypeCompanion companion = new CrexPinotSuggestionEntityTreatmentTypeCompanion(null);
  public static final ObjectType type;

  public CrexPinotSuggestionEntityTreatmentType() {
  }

  static {
    // Unlike the other CREX treatments, no interfaces are listed; the name must match exactly.
    type = new ObjectType("CREX_PinotSuggestionEntityTreatment", null, null, 6, null);
  }
}
