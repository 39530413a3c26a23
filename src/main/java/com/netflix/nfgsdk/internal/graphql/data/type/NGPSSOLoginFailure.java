package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPSSOLoginFailure {
    public static final NGPSSOLoginFailureCompanion Companion = new NGPSSOLoginFailureCompanion(null);
    /**
     * Name matches the class name exactly; mask 6 ignores both nulls.
     */
    public static final ObjectType type = new ObjectType("NGPSSOLoginFailure", null, null, 6, null);
}
