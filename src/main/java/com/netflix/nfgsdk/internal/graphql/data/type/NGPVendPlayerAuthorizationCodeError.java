package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPVendPlayerAuthorizationCodeError {
    public static final NGPVendPlayerAuthorizationCodeErrorCompanion Companion = new NGPVendPlayerAuthorizationCodeErrorCompanion(null);
    /**
     * Listed as a member of the NGPVendPlayerAuthorizationCodeOutcome union; mask 6 ignores both
     * nulls.
     */
    public static final ObjectType type = new ObjectType("NGPVendPlayerAuthorizationCodeError", null, null, 6, null);
}
