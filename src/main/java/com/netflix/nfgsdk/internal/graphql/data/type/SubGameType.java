/*
 * Declares the object-type descriptor SubGame, with no key fields or interfaces, and a holder that
 * returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SubGameType {
    public static final SubGameHolder companion = new SubGameHolder();
    public static final ObjectType type = new ObjectType("SubGame", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class SubGameHolder {
        /**
         * The constructor is private, so only the companion instance exists.
         */
        private SubGameHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
