/*
 * Defines the Apollo interface descriptor PinotSectionListPage, with no key fields and no parent
 * interfaces, plus a nested accessor whose getType returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.InterfaceType;

public abstract class PinotSectionListPageType {

  public static final PinotSectionListPageAccessor companion = new PinotSectionListPageAccessor();
  public static final InterfaceType type = new InterfaceType("PinotSectionListPage", java.util.Collections.emptyList(), java.util.Collections.emptyList());


    /** Accessor object for this type's schema descriptor. */
    public static final class PinotSectionListPageAccessor {
        private PinotSectionListPageAccessor() {
        }

        /**
         * Reads the field at call time, so the companion, which is built before type is assigned,
         * still returns the descriptor.
         */
        public InterfaceType getType() {
            return type;
        }
    }
}
