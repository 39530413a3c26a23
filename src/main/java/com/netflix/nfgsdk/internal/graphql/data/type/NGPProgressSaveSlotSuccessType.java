/*
 * Defines the Apollo object descriptor NGPProgress_SaveSlotSuccess, without key fields or
 * interfaces. It is the first member of the UnionTypeConstants3 union, and a nested accessor
 * returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPProgressSaveSlotSuccessType {

  public static final NGPProgressSaveSlotSuccessAccessor companion = new NGPProgressSaveSlotSuccessAccessor();
  public static final ObjectType type = new ObjectType("NGPProgress_SaveSlotSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());


    /** Accessor object for this type's schema descriptor. */
    public static final class NGPProgressSaveSlotSuccessAccessor {
        private NGPProgressSaveSlotSuccessAccessor() {
        }

        /**
         * Reads the field when called, so the earlier-built companion still returns the
         * descriptor.
         */
        public ObjectType getType() {
            return type;
        }
    }
}
