/*
 * Declares the object-type descriptor FeatureUnavailable, with no key fields and no implemented
 * interfaces, together with a single holder that returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FeatureUnavailableType {
    public static final FeatureUnavailableHolder companion = new FeatureUnavailableHolder();
    public static final ObjectType type = new ObjectType("FeatureUnavailable", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class FeatureUnavailableHolder {
        /**
         * The constructor is private, so only the companion field ever holds an instance.
         */
        private FeatureUnavailableHolder() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
