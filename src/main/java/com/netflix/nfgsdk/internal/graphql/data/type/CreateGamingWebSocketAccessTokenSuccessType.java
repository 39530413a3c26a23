package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class CreateGamingWebSocketAccessTokenSuccessType {
    public static final CreateGamingWebSocketAccessTokenSuccessTypeCompanion Companion = new CreateGamingWebSocketAccessTokenSuccessTypeCompanion(null);
    public static final ObjectType type;

    static {
        // The name must match the schema typename exactly, prefix included.
        type = new ObjectType("NGPCreateGamingWebSocketAccessTokenSuccess", null, null, 6, null);
    }
}
