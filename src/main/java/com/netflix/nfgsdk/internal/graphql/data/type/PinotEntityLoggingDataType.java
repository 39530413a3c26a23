package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PinotEntityLoggingDataType {
    public static final PinotEntityLoggingDataTypeCompanion Companion = new PinotEntityLoggingDataTypeCompanion(null);
    /**
     * Mask 6 means both null arguments take defaults, and no interfaces are declared.
     */
    public static final ObjectType type = new ObjectType("PinotEntityLoggingData", null, null, 6, null);
}
