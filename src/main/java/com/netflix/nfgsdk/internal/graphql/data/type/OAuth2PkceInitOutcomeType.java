/*
 * Holds the Apollo ObjectType named OAuth2PKCEInitOutcome, built in the static initializer as a
 * plain object type with no key fields or interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class OAuth2PkceInitOutcomeType {
    public static final OAuth2PkceInitOutcomeCompanion Companion = OAuth2PkceInitOutcomeCompanion.INSTANCE;
    public static final ObjectType type;

    static {
        type = new ObjectType("OAuth2PKCEInitOutcome", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
