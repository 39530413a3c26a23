/*
 * Declares OAuth2LoginOutcome as a plain Apollo ObjectType, not a union, with no key fields or
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class OAuth2LoginOutcomeType {
    public static final OAuth2LoginOutcomeCompanion Companion = OAuth2LoginOutcomeCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("OAuth2LoginOutcome", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
