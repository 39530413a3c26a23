/*
 * Declares the object-type descriptor NGPProgress_SlotConflictError, with no key fields, as an
 * implementer of ProgressErrorInterface, and a holder that returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class SlotConflictErrorType {
    public static final SlotConflictErrorHolder companion = new SlotConflictErrorHolder();
    /**
     * Shares this single-interface list with NGPPlayerNotFoundError and
     * NGPProgress_SlotLimitExceededError.
     */
    public static final ObjectType type = new ObjectType("NGPProgress_SlotConflictError", java.util.Collections.emptyList(), CollectionsKt.listOf(ProgressErrorInterface.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class SlotConflictErrorHolder {
        private SlotConflictErrorHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
