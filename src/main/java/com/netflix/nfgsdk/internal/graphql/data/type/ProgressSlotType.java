/*
 * Declares the object-type descriptor NGPProgress_Slot, with empty key-field and interface lists,
 * and a holder that returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ProgressSlotType {
    public static final ProgressSlotHolder companion = new ProgressSlotHolder();
    public static final ObjectType type = new ObjectType("NGPProgress_Slot", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class ProgressSlotHolder {
        /**
         * The constructor is private, so the companion field holds the only instance.
         */
        private ProgressSlotHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
