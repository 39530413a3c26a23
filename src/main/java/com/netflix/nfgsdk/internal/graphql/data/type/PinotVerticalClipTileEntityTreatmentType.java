/*
 * Defines the descriptor for the schema object "ab67034_PinotVerticalClipTileEntityTreatment",
 * implementing the interfaces from PinotButtonContainerType and PinotUnifiedEntityContainerType.
 * The schema name carries a prefix that the Java class name lacks, so lookups by name must use
 * that string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Pinot vertical clip tile entity treatment */
public abstract class PinotVerticalClipTileEntityTreatmentType {
  public static final PinotVerticalClipTileEntityTreatmentTypeCompanion companion = new PinotVerticalClipTileEntityTreatmentTypeCompanion();
  /** Pinot vertical clip tile entity treatment */
  public static final ObjectType type;

  public PinotVerticalClipTileEntityTreatmentType() {
  }

  static {
    // Both interface classes initialize as their fields are read, in this order, before the
    // ObjectType is built.
    List list = CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.type, PinotUnifiedEntityContainerType.type});
    type = new ObjectType("ab67034_PinotVerticalClipTileEntityTreatment", java.util.Collections.emptyList(), list);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotVerticalClipTileEntityTreatmentTypeCompanion {
        private PinotVerticalClipTileEntityTreatmentTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
