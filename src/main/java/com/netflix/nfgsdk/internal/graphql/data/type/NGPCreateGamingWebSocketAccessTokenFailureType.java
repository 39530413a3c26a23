/*
 * Declares the Apollo ObjectType for NGPCreateGamingWebSocketAccessTokenFailure, a member of the
 * NGPCreateGamingWebSocketAccessTokenOutcome union, with no key fields or interfaces; the
 * companion returns the static descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPCreateGamingWebSocketAccessTokenFailureType {
    public static final NGPCreateGamingWebSocketAccessTokenFailureTypeCompanion Companion = new NGPCreateGamingWebSocketAccessTokenFailureTypeCompanion();
    public static final ObjectType type = new ObjectType("NGPCreateGamingWebSocketAccessTokenFailure", java.util.Collections.emptyList(), java.util.Collections.emptyList());

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPCreateGamingWebSocketAccessTokenFailureTypeCompanion {
        /**
         * Private constructor leaves the static Companion as the only instance.
         */
        private NGPCreateGamingWebSocketAccessTokenFailureTypeCompanion() {
        }

        public ObjectType getType() {
            return type;
        }
    }
}
