package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPVendPlayerAuthorizationCodeSuccess {
    public static final NGPVendPlayerAuthorizationCodeSuccessCompanion Companion = new NGPVendPlayerAuthorizationCodeSuccessCompanion(null);
    /**
     * The success member of NGPVendPlayerAuthorizationCodeOutcome; mask 6 ignores both nulls.
     */
    public static final ObjectType type = new ObjectType("NGPVendPlayerAuthorizationCodeSuccess", null, null, 6, null);
}
