package com.netflix.nfgsdk.internal;

import android.content.Context;

/** The SDK's settings for the app that embeds it: the app's identity, its package name. */
public final class SdkConfig {
    private static SdkConfig instance;

    private final String appIdentity;

    private SdkConfig(final Context context) {
        this.appIdentity = context.getPackageName();
    }

    /** The settings of the app that {@code context} belongs to. */
    public static synchronized SdkConfig getInstance(final Context context) {
        if (instance == null) {
            instance = new SdkConfig(context.getApplicationContext());
        }
        return instance;
    }

    public String getAppIdentity() {
        return appIdentity;
    }
}
