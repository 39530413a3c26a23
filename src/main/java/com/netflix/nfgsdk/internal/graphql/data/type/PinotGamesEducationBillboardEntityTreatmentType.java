/*
 * Defines the descriptor for the schema object "PinotGamesEducationBillboardEntityTreatment". It
 * implements four interfaces, from PinotBaseBillboardEntityTreatmentType,
 * PinotButtonContainerType, PinotCalloutsEntityContainerType and PinotUnifiedEntityContainerType.
 * The interface list is assembled first and passed as the third constructor argument.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Pinot Games Education Billboard Treatment */
public abstract class PinotGamesEducationBillboardEntityTreatmentType {
  public static final PinotGamesEducationBillboardEntityTreatmentTypeCompanion companion = new PinotGamesEducationBillboardEntityTreatmentTypeCompanion();
  /** Pinot Games Education Billboard Treatment */
  public static final ObjectType type;

  public PinotGamesEducationBillboardEntityTreatmentType() {
  }

  static {
    // Each referenced type field is read here, which initializes those four classes in array order
    // before the list exists.
    List list = CollectionsKt.listOf(new InterfaceType[]{PinotBaseBillboardEntityTreatmentType.type, PinotButtonContainerType.type, PinotCalloutsEntityContainerType.type, PinotUnifiedEntityContainerType.type});
    type = new ObjectType("PinotGamesEducationBillboardEntityTreatment", java.util.Collections.emptyList(), list);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotGamesEducationBillboardEntityTreatmentTypeCompanion {
        private PinotGamesEducationBillboardEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
