/*
 * Finds the Activity behind a Context and tells whether it is finishing or destroyed.
 * isActivityDestroyed hands any non-Activity context to unwrapActivity, which follows
 * ContextWrapper base contexts down to an Activity; if none is found it throws, unless
 * DeviceUtil.tabletFlag is set.
 */
package com.netflix.mediaclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public abstract class ActivityUtil {
    static String activityNotFoundPrefix;
    static {
        initStrings(false);
    }

    /**
     * Returns the first Activity met while descending through base contexts, or null on reaching a
     * null context, a non-wrapper, or a wrapper whose base is itself.
     */
    public static Object unwrapActivity(Context context) {
        Activity activity;
        if (Activity.class.isInstance(context)) {
            activity = Activity.class.cast(context);
            return activity;
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            // A wrapper that returns itself as its base would recurse forever, so the search ends
            // there.
            if (baseContext != context) {
                return unwrapActivity(baseContext);
            }
            return null;
        }
        return null;
    }

    public static boolean isActivityDestroyed(Context context) {
        Activity activity;
        if (context == null) {
            return true;
        }
        if ((context instanceof Activity)) {
            activity = (Activity)context;
        } else {
            activity = (Activity) unwrapActivity(context);
        }
        // With no Activity found, a true DeviceUtil.tabletFlag turns the error into a plain
        // "destroyed" answer.
        if (activity == null) {
            StringBuilder sbBuilder = new StringBuilder(activityNotFoundPrefix).append(context);
            String strIAE = sbBuilder.toString();
            if (!DeviceUtil.tabletFlag) {
                throw new IllegalArgumentException(strIAE);
            }
            return true;
        }
        if (!activity.isFinishing() && (!activity.isDestroyed())) {
            return false;
        }
        return true;
    }

    /**
     * Assigns the message prefix by WebUtils.decode; with true it first runs the false pass and
     * then assigns it again.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        activityNotFoundPrefix = WebUtils.decode("");
    }
}
