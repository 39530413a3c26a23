/*
 * Declares the object-type descriptor NGPProgress_SlotLimitExceededError, with no key fields, as
 * an implementer of the one interface ProgressErrorInterface. A holder returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class SlotLimitExceededErrorType {
    public static final SlotLimitExceededErrorHolder companion = new SlotLimitExceededErrorHolder();
    /**
     * Reading ProgressErrorInterface.type initializes that class first, so the one-element
     * interface list holds its built descriptor.
     */
    public static final ObjectType type = new ObjectType("NGPProgress_SlotLimitExceededError", java.util.Collections.emptyList(), CollectionsKt.listOf(ProgressErrorInterface.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class SlotLimitExceededErrorHolder {
        private SlotLimitExceededErrorHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
