/*
 * Defines the object-type descriptor NGPVendPlayerAuthorizationCodeSuccess with no interfaces,
 * plus a nested accessor returning it; it is the first member of the
 * NGPVendPlayerAuthorizationCodeOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPVendPlayerAuthorizationCodeSuccess {
    public static final NGPVendPlayerAuthorizationCodeSuccessCompanion Companion = new NGPVendPlayerAuthorizationCodeSuccessCompanion();
    public static final ObjectType type = new ObjectType("NGPVendPlayerAuthorizationCodeSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPVendPlayerAuthorizationCodeSuccessCompanion {
        /**
         * Private, so Companion's instance is the only one; getType reads the static field when
         * called.
         */
        private NGPVendPlayerAuthorizationCodeSuccessCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
