/*
 * Declares PinotPrePostPlayBaseSection as an Apollo interface type with no key fields or parent
 * interfaces, and offers it through a static field and a nested Companion getter that return the
 * same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotPrePostPlayBaseSectionType {
    /**
     * Companion is constructed before type in textual order; its getter is safe to call only after
     * the class has finished initializing.
     */
    public static final PinotPrePostPlayBaseSectionTypeCompanion Companion = new PinotPrePostPlayBaseSectionTypeCompanion();
    public static final InterfaceType type = new InterfaceType("PinotPrePostPlayBaseSection", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotPrePostPlayBaseSectionTypeCompanion {
        /**
         * With a private constructor, Companion is the only instance of this nested class.
         */
        private PinotPrePostPlayBaseSectionTypeCompanion() {
        }

        /**
         * Returns the outer class's static interface descriptor at the time of the call, with no
         * copy or cache.
         */
        public InterfaceType getType() {
            return type;
        }
    }
}
