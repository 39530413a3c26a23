/*
 * Device and process helpers: a cached tablet check, SDK version strings, a debuggable-flag test,
 * a check on one of this app's content providers, a reflective call of a static String method, and
 * a process kill. The class also holds public mutable state read by other classes, such as
 * tabletFlag, which ActivityUtil consults, and the ESN fields. The string fields get their values
 * from initStrings in the static initializer; having no initializers of their own, they keep those
 * values, while tabletState is set to -1 only after initStrings has run.
 */
package com.netflix.mediaclient.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.netflix.mediaclient.Log;
import android.app.Activity;

import java.lang.reflect.Method;

public abstract class DeviceUtil {
    /**
     * When true, ActivityUtil.isActivityDestroyed answers true instead of throwing for a context
     * with no Activity behind it.
     */
    public static boolean tabletFlag;

    /** Whether this SDK is a debug build; it is built and shipped as a release build. */
    public static final boolean isDebugBuild = false;

    /** Whether this SDK is a release build (it is). */
    public static final boolean isReleaseBuild = !isDebugBuild;

    static {
        initStrings(false);
    }

    static String killSuffix;

    static String uiModeServiceName;

    static String muteLogMessage;

    static String providerErrorMessage;

    static String reflectiveMethodName;

    static String displayServiceName;

    static String postKillSuffix;

    static String windowServiceName;

    static String audioServiceName;

    static String killLogPrefix;

    static String leanbackFeatureName;

    public static long sharedLong;

    /** The device's ESN once it is known (read by ClientInfoFiller). */
    public static String esn;

    /** Whether loading the ESN has finished. */
    public static boolean esnLoaded;

    /**
     * Cache for isTablet: -1 not yet measured, 1 tablet, 0 not a tablet.
     */
    public static int tabletState = -1;

    static String logTag;

    static String providerName;

    static String reflectiveClassName;

    static String reflectiveErrorMessage;

    /**
     * After the first call the cached tabletState decides alone, so the activity passed later is
     * not consulted.
     */
    public static boolean isTablet(FragmentActivity activity) {
        int state = tabletState;
        int isTablet = 1;
        if (state >= 0) {
            if (state != 1) {
                isTablet = 0;
            }
        } else {
            // Mode type 4 is Configuration.UI_MODE_TYPE_TELEVISION. A device that fails any of the
            // three checks keeps isTablet at 1 and is cached as a tablet.
            PackageManager packageManager = activity.getPackageManager();
            // the result is cached; only devices passing all three checks are measured (services found by
            // type: their names are hidden)
            if ((packageManager == null || !packageManager.hasSystemFeature(leanbackFeatureName))
                    && ((UiModeManager) activity.getSystemService(UiModeManager.class)).getCurrentModeType() != 4
                    && ((DisplayManager) activity.getSystemService(DisplayManager.class)).getDisplay(0) != null) {
                WindowManager windowManager = activity.getSystemService(WindowManager.class);
                DisplayMetrics metrics = null;
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        metrics = new DisplayMetrics();
                        // Real metrics include the system bars, so the size is that of the whole
                        // screen.
                        display.getRealMetrics(metrics);
                    }
                }
                int widthPixels = metrics.widthPixels;
                int heightPixels = metrics.heightPixels;
                float density = metrics.density;
                // A tablet needs a smallest side of at least 528 dp: 1600x2560 pixels at density
                // 2.0 is 800 dp, a tablet; 1080x2340 at density 2.625 is about 411 dp, so isTablet
                // becomes 0.
                if (!(528 <= Math.min(((float) widthPixels) / density, ((float) heightPixels) / density))) {
                    isTablet = 0;
                }
            }
            tabletState = isTablet;
        }
        return isTablet != 0;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** Whether the hosting app is a test build: one that is marked debuggable. */
    public static boolean isTestBuild(Context context) {
        // Any build marked debuggable in the hosting app's ApplicationInfo counts.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isProviderEnabled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flag 8 is PackageManager.GET_PROVIDERS, which fills the providers array read below.
            PackageInfo androidPackageInfo = packageManager.getPackageInfo(context.getPackageName(), 8);
            ProviderInfo[] providers = androidPackageInfo.providers;
            if (providers != null) {
                for (ProviderInfo provider : providers) {
                    // The first provider whose class name equals providerName decides; no match, a
                    // null array or any exception, which is logged, gives false.
                    if ((provider.name.equals(providerName))) {
                        return provider.enabled;
                    }
                }
            }
        } catch (Exception ex) {
            Log.errorWithThrowable(logTag, ex, providerErrorMessage);
        }
        return false;
    }

    public static String sdkVersionCache;

    public static String getAndroidApiAsString() {
        int sdkInt;
        // The cache is filled on the first call; since the field is public, a value stored by
        // other code is returned as it stands.
        if (sdkVersionCache == null) {
            sdkInt = Build.VERSION.SDK_INT;
            sdkVersionCache = String.valueOf(sdkInt);
        }

        return sdkVersionCache;
    }

    public static String invokeReflectiveMethod(String argument) {
        try {
            Class<?> reflectedClass = Class.forName(reflectiveClassName);
            Method method = reflectedClass.getMethod(
                    reflectiveMethodName,
                    String.class,
                    String.class);
            // The null receiver means a static method is invoked, with the argument and "" as its
            // two String parameters; a null result is returned as null.
            Object result = method.invoke(null, argument, "");
            return (String)result;
        } catch (Exception ex) {
            Object[] arrayOfObject = new Object[] {ex};
            Log.errorFormat(logTag, reflectiveErrorMessage, arrayOfObject);
            return "";
        }
    }

    public static void killApp(Context context) {
        AudioManager audioManager = (AudioManager)context.getSystemService(audioServiceName);
        if (audioManager != null) {
            // Stream 3 is AudioManager.STREAM_MUSIC; false clears any mute on it before the
            // process ends.
            audioManager.setStreamMute(3, false);
            Log.debug(logTag, muteLogMessage);
        }
        int pid = android.os.Process.myPid();
        StringBuilder stringBuilder = new StringBuilder(killLogPrefix).append(pid);
        String finalString = stringBuilder.append(killSuffix).toString();
        Log.debug(logTag, finalString);
        // Ends this app's own process, found by its pid.
        android.os.Process.killProcess(pid);
        StringBuilder aBuilder2 = new StringBuilder(killLogPrefix).append(pid);
        String finalString2 = aBuilder2.append(postKillSuffix).toString();
        Log.debug(logTag, finalString2);
    }

    public static ResolveInfo resolveActivityInfo(Activity activity, Intent intent) {
        try {
            PackageManager aPackageManager = activity.getPackageManager();
            // Flag 0 asks for no extra data; no matching activity or any Throwable gives null.
            return aPackageManager.resolveActivity(intent, 0);
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Assigns every string field by WebUtils.decode; with true it first runs the false pass and
     * then assigns them again.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        postKillSuffix = WebUtils.decode("");
        providerErrorMessage = WebUtils.decode("");
        logTag = WebUtils.decode("");
        killLogPrefix = WebUtils.decode("");
        reflectiveMethodName = WebUtils.decode("");
        displayServiceName = WebUtils.decode("");
        killSuffix = WebUtils.decode("");
        providerName = WebUtils.decode("");
        leanbackFeatureName = WebUtils.decode("");
        uiModeServiceName = WebUtils.decode("");
        reflectiveErrorMessage = WebUtils.decode("");
        muteLogMessage = WebUtils.decode("");
        reflectiveClassName = WebUtils.decode("");
        windowServiceName = WebUtils.decode("");
        audioServiceName = WebUtils.decode("");
    }
}
