package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class StatValueNotFoundErrorType {
    public static final StatValueNotFoundErrorTypeCompanion Companion = new StatValueNotFoundErrorTypeCompanion(null);
    /**
     * Mask 6 defaults both null arguments, so no interfaces are declared.
     */
    public static final ObjectType type = new ObjectType("NGPStat_StatValueNotFoundError", null, null, 6, null);
}
