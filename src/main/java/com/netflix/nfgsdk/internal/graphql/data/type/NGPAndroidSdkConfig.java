package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAndroidSdkConfig {
    public static final NGPAndroidSdkConfigCompanion Companion = new NGPAndroidSdkConfigCompanion(null);
    /**
     * Mask 6 leaves the second and third arguments at their defaults.
     */
    public static final ObjectType type = new ObjectType("NGPAndroidSdkConfig", null, null, 6, null);
}
