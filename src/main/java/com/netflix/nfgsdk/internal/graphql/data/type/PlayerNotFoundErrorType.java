/*
 * Declares the object-type descriptor NGPPlayerNotFoundError, with no key fields, as an
 * implementer of the single interface ProgressErrorInterface. A holder returns it. PlayerQueryType
 * uses it as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PlayerNotFoundErrorType {
    public static final PlayerNotFoundErrorHolder companion = new PlayerNotFoundErrorHolder();
    /**
     * The slot conflict and slot limit error types implement the same single interface.
     */
    public static final ObjectType type = new ObjectType("NGPPlayerNotFoundError", java.util.Collections.emptyList(), CollectionsKt.listOf(ProgressErrorInterface.type));

    /** Accessor object for this type's schema descriptor. */
    public static final class PlayerNotFoundErrorHolder {
        private PlayerNotFoundErrorHolder() {
        }

        public ObjectType getType() {
            return type;
        }

        /**
         * Returns the same field as getType.
         */
        public ObjectType type() {
            return type;
        }
    }
}
