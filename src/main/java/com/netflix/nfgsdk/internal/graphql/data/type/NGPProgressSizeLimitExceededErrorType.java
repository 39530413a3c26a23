/*
 * Defines the Apollo object descriptor NGPProgress_SizeLimitExceededError, declared to implement
 * the ErrorOutcome interface from ProgressErrorInterface. It is a member of the
 * UnionTypeConstants3 save-slot union, and a nested accessor returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class NGPProgressSizeLimitExceededErrorType {

  public static final NGPProgressSizeLimitExceededErrorAccessor companion = new NGPProgressSizeLimitExceededErrorAccessor();
  public static final ObjectType type = new ObjectType("NGPProgress_SizeLimitExceededError", java.util.Collections.emptyList(), CollectionsKt.listOf(ProgressErrorInterface.type));


    /** Accessor object for this type's schema descriptor. */
    public static final class NGPProgressSizeLimitExceededErrorAccessor {
        private NGPProgressSizeLimitExceededErrorAccessor() {
        }

        /**
         * Reads the field when called, so the companion built before type is assigned still
         * returns it.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
