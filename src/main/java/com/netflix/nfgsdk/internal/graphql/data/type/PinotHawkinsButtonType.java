/*
 * Declares the Apollo ObjectType PinotHawkinsButton with no key fields or interfaces. Its
 * companion has two getters, getObjectType and getType, that return the same static descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotHawkinsButtonType {
    public static final PinotHawkinsButtonTypeCompanion Companion = new PinotHawkinsButtonTypeCompanion();
    public static final ObjectType type = new ObjectType("PinotHawkinsButton", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class PinotHawkinsButtonTypeCompanion {
        private PinotHawkinsButtonTypeCompanion() {
        }

        /**
         * Equivalent to getType; both read the one static field.
         */
        public ObjectType getObjectType() {
            return type;
        }

        public ObjectType getType() {
            return type;
        }
    }
}
