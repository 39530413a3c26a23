/*
 * Defines the Apollo object descriptor NGPPlayer_ProfileIconUnavailableError, without key fields
 * or interfaces. It is the second member of the NGPPlayerProfileIconOutcomeType union, and a
 * nested accessor returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPPlayerProfileIconUnavailableErrorType {

  public static final NGPPlayerProfileIconUnavailableErrorAccessor companion = new NGPPlayerProfileIconUnavailableErrorAccessor();
  public static final ObjectType type = new ObjectType("NGPPlayer_ProfileIconUnavailableError", java.util.Collections.emptyList(), java.util.Collections.emptyList());


    /** Accessor object for this type's schema descriptor. */
    public static final class NGPPlayerProfileIconUnavailableErrorAccessor {
        private NGPPlayerProfileIconUnavailableErrorAccessor() {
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
