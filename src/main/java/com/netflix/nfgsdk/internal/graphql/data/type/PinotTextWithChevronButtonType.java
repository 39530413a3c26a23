/*
 * Defines the Apollo object descriptor PinotTextWithChevronButton, without key fields or
 * interfaces, plus a nested accessor whose getType returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotTextWithChevronButtonType {

  public static final PinotTextWithChevronButtonAccessor companion = new PinotTextWithChevronButtonAccessor();
  public static final ObjectType type = new ObjectType("PinotTextWithChevronButton", java.util.Collections.emptyList(), java.util.Collections.emptyList());


    /** Accessor object for this type's schema descriptor. */
    public static final class PinotTextWithChevronButtonAccessor {
        private PinotTextWithChevronButtonAccessor() {
        }

        /**
         * Reads the field at call time, so the companion, which is built before type is assigned,
         * still returns the descriptor.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
