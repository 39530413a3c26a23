/*
 * Declares the interface descriptor PinotEntityCollectionSection, with no key fields or parents.
 * PinotCarouselSectionType lists it as one of its interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotEntityCollectionSectionType {
    public static final PinotEntityCollectionSectionHolder companion = new PinotEntityCollectionSectionHolder();
    public static final InterfaceType type = new InterfaceType("PinotEntityCollectionSection", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotEntityCollectionSectionHolder {
        private PinotEntityCollectionSectionHolder() {
        }

        public InterfaceType getType() {
            return type;
        }

        /**
         * Returns the same InterfaceType as getType, so callers get the same descriptor from
         * either method.
         */
        public InterfaceType type() {
            return type;
        }
    }
}
