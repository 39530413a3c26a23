/*
 * Holds the Apollo ObjectType for the GraphQL type RevokePushConsentResponse, created once at
 * class load with no key fields or interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class RevokePushConsentResponseType {
    public static final RevokePushConsentResponseCompanion Companion = RevokePushConsentResponseCompanion.INSTANCE;
    public static final ObjectType type;

    static {
        type = new ObjectType("RevokePushConsentResponse", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
