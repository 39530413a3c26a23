package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PushDeviceInfoOutputType {
    public static final PushDeviceInfoOutputTypeCompanion Companion = new PushDeviceInfoOutputTypeCompanion(null);
    /**
     * No key fields or interfaces: mask 6 defaults both list arguments.
     */
    public static final ObjectType type = new ObjectType("PushDeviceInfoOutput", null, null, 6, null);
}
