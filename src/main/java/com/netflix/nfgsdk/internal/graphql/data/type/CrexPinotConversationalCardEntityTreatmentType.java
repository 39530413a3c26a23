/*
 * Defines the Apollo descriptor for the schema object
 * "CREX_PinotConversationalCardEntityTreatment", declared as implementing the interface from
 * PinotUnifiedEntityContainerType. The schema name string, not the Java class name, identifies the
 * type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class CrexPinotConversationalCardEntityTreatmentType {
  public static final CrexPinotConversationalCardEntityTreatmentTypeCompanion companion = new CrexPinotConversationalCardEntityTreatmentTypeCompanion();
  public static final ObjectType type;

  public CrexPinotConversationalCardEntityTreatmentType() {
  }

  static {
    // Reading PinotUnifiedEntityContainerType.type makes that class initialize first, so its
    // descriptor is set when it is placed in the one-element interface list.
    type = new ObjectType("CREX_PinotConversationalCardEntityTreatment", java.util.Collections.emptyList(), CollectionsKt.listOf(PinotUnifiedEntityContainerType.type));
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class CrexPinotConversationalCardEntityTreatmentTypeCompanion {
        private CrexPinotConversationalCardEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
