package com.netflix.nfgsdk.internal;

import android.content.Context;

/**
 * What the platform needs from the app that hosts it: its context, when it started, and the
 * client values that go into requests and links.
 */
public interface PlatformClientContext {
    Context getApplicationContext();

    long getStartTimeMillis();

    /** The app's version code, or null when the package can't be read. */
    Integer getVersionCode();

    /** The account user id once known, else null. */
    String getUserId();

    /** The link parameter that the menu adds to the links it opens, or null. */
    String getLinkParameter();

    /** The id the app has on the platform (appboot names it): its package name. */
    default String getPlatformId() {
        return getApplicationContext().getPackageName();
    }
}
