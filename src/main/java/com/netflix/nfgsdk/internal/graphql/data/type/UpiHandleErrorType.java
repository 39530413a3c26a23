/*
 * Holds the descriptor for the GraphQL interface "UPIHandleError", with no key fields and no
 * parent interfaces. UpiHandleModerationErrorType lists it among the interfaces it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class UpiHandleErrorType {
  public static final UpiHandleErrorTypeCompanion companion = new UpiHandleErrorTypeCompanion();
  public static final InterfaceType type;

  public UpiHandleErrorType() {
  }

  static {
    type = new InterfaceType("UPIHandleError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
  }

    /** Accessor object for this type's schema descriptor. */
    public static final class UpiHandleErrorTypeCompanion {
        private UpiHandleErrorTypeCompanion() {
        }

        /**
         * Alias of getType; both return the single static InterfaceType.
         */
        public InterfaceType getInterfaceType() {
            return type;
        }

        public InterfaceType getType() {
            return type;
        }
    }
}
