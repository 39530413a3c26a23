package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class RegisterPushConsentResponseType {
    public static final RegisterPushConsentResponseTypeCompanion Companion = new RegisterPushConsentResponseTypeCompanion(null);
    /**
     * Plain response object. Mask 6 defaults the key fields and interfaces.
     */
    public static final ObjectType type = new ObjectType("RegisterPushConsentResponse", null, null, 6, null);
}
