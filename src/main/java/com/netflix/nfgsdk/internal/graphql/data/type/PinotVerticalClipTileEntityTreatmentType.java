package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Pinot vertical clip tile entity treatment */
public abstract class PinotVerticalClipTileEntityTreatmentType {
  public static final PinotVerticalClipTileEntityTreatmentTypeCompanion companion = new PinotVerticalClipTileEntityTreatmentTypeCompanion(null);
  /** Pinot vertical clip tile entity treatment */
  public static final ObjectType type;

  public PinotVerticalClipTileEntityTreatmentType() {
  }

  static {
    // Reading these companions initializes their classes first, so both interface types exist
    // before the list is built.
    List list = CollectionsKt.listOf(new InterfaceType[]{PinotButtonContainerType.Companion.getInterfaceType(), PinotUnifiedEntityContainerType.companion.getInterfaceType()});
    // The name must match the schema typename exactly, prefix included.
    type = new ObjectType("ab67034_PinotVerticalClipTileEntityTreatment", null, list, 2, null);
  }
}
