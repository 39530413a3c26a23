/*
 * Holds the descriptor for the schema object "UPIHandleUnavailable", which implements only the
 * interface from ProgressErrorInterface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class UpiHandleUnavailableType {
  public static final UpiHandleUnavailableTypeCompanion companion = new UpiHandleUnavailableTypeCompanion();
  public static final ObjectType type;

  public UpiHandleUnavailableType() {
  }

  static {
    // ProgressErrorInterface initializes on this read, and its descriptor becomes the sole entry
    // of the interface list.
    type = new ObjectType("UPIHandleUnavailable", java.util.Collections.emptyList(), CollectionsKt.listOf(ProgressErrorInterface.type));
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class UpiHandleUnavailableTypeCompanion {
        private UpiHandleUnavailableTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
