/*
 * Provides the descriptor for the schema object "PinotBoxshotWithReminderEntityTreatment", which
 * implements the interface from PinotUnifiedEntityContainerType and has no key fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotBoxshotWithReminderEntityTreatmentType {
  public static final PinotBoxshotWithReminderEntityTreatmentTypeCompanion companion = new PinotBoxshotWithReminderEntityTreatmentTypeCompanion();
  public static final ObjectType type;

  public PinotBoxshotWithReminderEntityTreatmentType() {
  }

  static {
    // Referencing PinotUnifiedEntityContainerType.type makes that class initialize first; the
    // resulting one-element list becomes this object's interface list.
    type = new ObjectType("PinotBoxshotWithReminderEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotBoxshotWithReminderEntityTreatmentTypeCompanion {
        private PinotBoxshotWithReminderEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
