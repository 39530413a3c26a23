/*
 * Declares the Apollo ObjectType UPIHandleUnavailableError, which implements the interfaces from
 * ProgressErrorInterface and UpiHandleErrorType and is one member of the UPISetHandleOutcome
 * union. A static field holds it and the companion returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class UPIHandleUnavailableErrorType {
    public static final UPIHandleUnavailableErrorTypeCompanion Companion = new UPIHandleUnavailableErrorTypeCompanion();
    public static final ObjectType type = new ObjectType("UPIHandleUnavailableError", java.util.Collections.emptyList(), CollectionsKt.listOf(new InterfaceType[]{ProgressErrorInterface.type, UpiHandleErrorType.type}));

    /** Accessor object for this type's schema descriptor. */
    public static final class UPIHandleUnavailableErrorTypeCompanion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private UPIHandleUnavailableErrorTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
