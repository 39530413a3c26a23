package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class OAuth2PkceInitOutcomeType {
    public static final OAuth2PkceInitOutcomeTypeCompanion Companion = new OAuth2PkceInitOutcomeTypeCompanion(null);
    public static final ObjectType type;

    static {
        // Despite the Outcome name, this is an object type, not a union.
        type = new ObjectType("OAuth2PKCEInitOutcome", null, null, 6, null);
    }
}
