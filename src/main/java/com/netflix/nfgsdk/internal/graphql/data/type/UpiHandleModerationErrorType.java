/*
 * Defines the descriptor for the schema object "UPIHandleModerationError", which implements the
 * interfaces from ProgressErrorInterface and UpiHandleErrorType and has no key fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class UpiHandleModerationErrorType {
  public static final UpiHandleModerationErrorTypeCompanion companion = new UpiHandleModerationErrorTypeCompanion();
  public static final ObjectType type;

  public UpiHandleModerationErrorType() {
  }

  static {
    // Reading both fields makes ProgressErrorInterface and UpiHandleErrorType initialize first, so
    // the list holds their descriptors in this order.
    List list = CollectionsKt.listOf(new InterfaceType[]{ProgressErrorInterface.type, UpiHandleErrorType.type});
    type = new ObjectType("UPIHandleModerationError", java.util.Collections.emptyList(), list);
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class UpiHandleModerationErrorTypeCompanion {
        private UpiHandleModerationErrorTypeCompanion() {
        }

        /**
         * Returns the shared static descriptor.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
