/*
 * Declares the Apollo ObjectType RegisterPushConsentResponse with no key fields or interfaces;
 * Companion is taken from its companion class's static INSTANCE.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class RegisterPushConsentResponseType {
    public static final RegisterPushConsentResponseCompanion Companion = RegisterPushConsentResponseCompanion.INSTANCE;
    public static final ObjectType type = new ObjectType("RegisterPushConsentResponse", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
