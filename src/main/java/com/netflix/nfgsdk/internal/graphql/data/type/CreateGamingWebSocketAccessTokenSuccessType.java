/*
 * Holds the Apollo ObjectType for the GraphQL type NGPCreateGamingWebSocketAccessTokenSuccess,
 * built once in the static initializer with no key fields and no implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class CreateGamingWebSocketAccessTokenSuccessType {
    public static final CreateGamingWebSocketAccessTokenSuccessCompanion Companion = CreateGamingWebSocketAccessTokenSuccessCompanion.INSTANCE;
    public static final ObjectType type;

    static {
        type = new ObjectType("NGPCreateGamingWebSocketAccessTokenSuccess", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
