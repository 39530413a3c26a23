package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotBoxshotWithReminderEntityTreatmentType {
  public static final PinotBoxshotWithReminderEntityTreatmentTypeCompanion companion = new PinotBoxshotWithReminderEntityTreatmentTypeCompanion(null);
  public static final ObjectType type;

  public PinotBoxshotWithReminderEntityTreatmentType() {
  }

  static {
    // Implements only the unified entity container interface; the lowercase "shot" in the name
    // must match the schema.
    type = new ObjectType("PinotBoxshotWithReminderEntityTreatment", null, CollectionsKt.listOf(PinotUnifiedEntityContainerType.companion.getInterfaceType()), 2, null);
  }
}
