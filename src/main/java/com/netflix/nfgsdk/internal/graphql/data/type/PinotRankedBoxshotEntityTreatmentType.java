/*
 * Builds the descriptor for the schema object "PinotRankedBoxshotEntityTreatment", implementing
 * the interfaces from PinotCalloutsEntityContainerType, PinotContentMetadataContainerInterfaceType
 * and PinotUnifiedEntityContainerType. The episodic and mobile-app-icon treatments declare the
 * same three.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Pinot ranked boxshot entity treatment */
public abstract class PinotRankedBoxshotEntityTreatmentType {
  public static final PinotRankedBoxshotEntityTreatmentTypeCompanion companion = new PinotRankedBoxshotEntityTreatmentTypeCompanion();
  /** Pinot ranked boxshot entity treatment */
  public static final ObjectType type;

  public PinotRankedBoxshotEntityTreatmentType() {
  }

  static {
    // The three interface classes initialize in array order as their fields are read, so the list
    // is complete before the ObjectType is made.
    List list = CollectionsKt.listOf(new InterfaceType[]{PinotCalloutsEntityContainerType.type, PinotContentMetadataContainerInterfaceType.type, PinotUnifiedEntityContainerType.type});
    type = new ObjectType("PinotRankedBoxshotEntityTreatment", java.util.Collections.emptyList(), list);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotRankedBoxshotEntityTreatmentTypeCompanion {
        private PinotRankedBoxshotEntityTreatmentTypeCompanion() {
        }

        /**
         * Returns the shared static descriptor.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
