/*
 * Provides the descriptor for the schema object "PinotStandardMobileAppIconEntityTreatment". It
 * has no key fields and the same three interfaces as the ranked boxshot and standard episodic
 * treatments.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PinotStandardMobileAppIconEntityTreatmentType {
  public static final PinotStandardMobileAppIconEntityTreatmentTypeCompanion companion = new PinotStandardMobileAppIconEntityTreatmentTypeCompanion();
  public static final ObjectType type;

  public PinotStandardMobileAppIconEntityTreatmentType() {
  }

  static {
    // Reading each type field makes its class initialize, so the list holds three set descriptors
    // in array order.
    List list = CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.type, PinotContentMetadataContainerInterfaceType.type, PinotUnifiedEntityContainerType.type});
    type = new ObjectType("PinotStandardMobileAppIconEntityTreatment", java.util.Collections.emptyList(), list);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotStandardMobileAppIconEntityTreatmentTypeCompanion {
        private PinotStandardMobileAppIconEntityTreatmentTypeCompanion() {
        }

        /**
         * Returns the single shared instance.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
