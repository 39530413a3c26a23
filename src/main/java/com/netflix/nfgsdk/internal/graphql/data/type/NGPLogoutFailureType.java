package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPLogoutFailureType {
    public static final NGPLogoutFailureTypeCompanion Companion = new NGPLogoutFailureTypeCompanion(null);
    /**
     * Mask 6 defaults the key fields and implemented interfaces.
     */
    public static final ObjectType type = new ObjectType("NGPLogoutFailure", null, null, 6, null);
}
