/*
 * Declares the Apollo ObjectType UPIHandleValidationError, which has the same two interfaces as
 * UPIHandleUnavailableError, from ProgressErrorInterface and UpiHandleErrorType, and is a member
 * of the UPISetHandleOutcome union. The companion returns the static descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class UPIHandleValidationErrorType {
    public static final UPIHandleValidationErrorTypeCompanion Companion = new UPIHandleValidationErrorTypeCompanion();
    public static final ObjectType type = new ObjectType("UPIHandleValidationError", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{ProgressErrorInterface.type, UpiHandleErrorType.type}));

    /** Accessor object for this type's schema descriptor. */
    public static final class UPIHandleValidationErrorTypeCompanion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private UPIHandleValidationErrorTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
