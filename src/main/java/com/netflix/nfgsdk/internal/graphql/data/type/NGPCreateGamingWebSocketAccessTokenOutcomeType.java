/*
 * Declares the Apollo union NGPCreateGamingWebSocketAccessTokenOutcome with two members: the
 * success object from CreateGamingWebSocketAccessTokenSuccessType and the failure object from
 * NGPCreateGamingWebSocketAccessTokenFailureType. The companion returns the same static
 * descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NGPCreateGamingWebSocketAccessTokenOutcomeType {
    public static final NGPCreateGamingWebSocketAccessTokenOutcomeTypeCompanion Companion = new NGPCreateGamingWebSocketAccessTokenOutcomeTypeCompanion();
    /**
     * The union keeps its members in the order given in this array.
     */
    public static final UnionType type = new UnionType("NGPCreateGamingWebSocketAccessTokenOutcome", new ObjectType[]{CreateGamingWebSocketAccessTokenSuccessType.type, NGPCreateGamingWebSocketAccessTokenFailureType.type});

    /** Accessor object for this type's schema descriptor. */
    public static final class NGPCreateGamingWebSocketAccessTokenOutcomeTypeCompanion {
        private NGPCreateGamingWebSocketAccessTokenOutcomeTypeCompanion() {
        }

        public UnionType getType() {
            return type;
        }
    }
}
