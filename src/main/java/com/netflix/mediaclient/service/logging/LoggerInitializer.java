/*
 * Starts the logging library and registers the context records that describe the device and the
 * app with Logger.INSTANCE. init creates an AppPlatform, starts the logger with it, and then calls
 * addContexts. AppPlatform.reInit calls addContexts again later. addContexts adds device name, OS
 * level, UTC offset, screen size, app and SDK versions, engagement state, WebView package and ESN.
 * Any record whose source is missing or empty is skipped.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.mobile.AndroidWebViewPackageInfo;
import com.netflix.cl.model.context.game.mobile.GameAppVersion;
import com.netflix.cl.model.context.game.mobile.GameSdkVersion;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.esn.EsnBase;
import com.netflix.mediaclient.util.AppPackageInfo;
import com.netflix.mediaclient.util.DeviceUtil;
import com.netflix.mediaclient.util.PrefsUtils;
import com.netflix.mediaclient.util.StringUtils2;

import java.util.Date;

public abstract class LoggerInitializer {
    static String TAG;
    static String WINDOW_SERVICE_NAME;
    static String INIT_MESSAGE;
    static String WEBVIEW_SEPARATOR;
    static String SDK_VERSION;
    static String ESN_PREF_KEY;
    static String WEBVIEW_PREFIX;

    static {
        initStrings(false);
    }

    /**
     * Runs under the class lock, so concurrent calls build and start their AppPlatform instances
     * one at a time. start comes before addContexts, so the contexts are added once the new
     * platform is in place.
     */
    public static synchronized AppPlatform init(Context context) {
        AppPlatform appPlatform;
        synchronized (LoggerInitializer.class) {
            Log.debug(TAG, INIT_MESSAGE);
            appPlatform = new AppPlatform();
            Logger.INSTANCE.start(appPlatform);
            addContexts(context);
        }
        return appPlatform;
    }

    public static void addContexts(Context context) {
        Logger logger = Logger.INSTANCE;
        logger.addContext(new Device(EsnBase.buildDeviceName()));
        logger.addContext(new OsVersion(String.valueOf(Build.VERSION.SDK_INT)));
        // Uses the same offset that AppPlatform.getTimezoneAsUtcOffsetInMs reports: milliseconds
        // from UTC at this instant, with daylight saving included.
        logger.addContext(new TimeZone((long) java.util.TimeZone.getDefault().getOffset(new Date().getTime())));
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // Each step can produce null: getSystemService may return no WindowManager, and then there
        // is no display. In either case no ScreenResolution context is added.
        Display defaultDisplay = windowManager != null ? windowManager.getDefaultDisplay() : null;
        DisplayMetrics displayMetrics = null;
        if (defaultDisplay != null) {
            displayMetrics = new DisplayMetrics();
            // getRealMetrics gives the full physical size of the display, including the system
            // bars, for example 1080 by 2400 pixels.
            defaultDisplay.getRealMetrics(displayMetrics);
        }
        if (displayMetrics != null) {
            logger.addContext(new ScreenResolution((long) displayMetrics.widthPixels, (long) displayMetrics.heightPixels));
        }
        // The app version context pairs the version name and version code read through
        // AppPackageInfo for this context.
        logger.addContext(new GameAppVersion(AppPackageInfo.getVersionName(context), AppPackageInfo.getVersionCode(context)));
        logger.addContext(new GameSdkVersion(SDK_VERSION));
        logger.addContext(new EngagementState(EngagementType.active));
        // Only the WebView lookup is inside this try. If it throws, the exception message is
        // logged as an ExceptionOccurred event, and the ESN step below still runs.
        try {
            PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
            if (currentWebViewPackage != null) {
                String webViewPackage = currentWebViewPackage.packageName;
                String webViewVersion = currentWebViewPackage.versionName;
                StringBuilder stringBuilder = new StringBuilder(WEBVIEW_PREFIX);
                stringBuilder.append(webViewPackage);
                stringBuilder.append(WEBVIEW_SEPARATOR);
                stringBuilder.append(webViewVersion);
                // The debug line is built before the null check, so a missing name or version
                // appears in the log as "null".
                Log.debug(TAG, stringBuilder.toString());
                // The WebView context is added only when both the package name and the version
                // name are present.
                if (!(webViewPackage == null || webViewVersion == null)) {
                    logger.addContext(new AndroidWebViewPackageInfo(webViewPackage, webViewVersion));
                }
            }
        } catch (Exception e) {
            Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, e.getMessage()));
        }
        // The ESN computed since the app started (kept beside its pref, whose hidden name, when
        // blank, reads back the service URL), else the one kept from the last start.
        String esn = DeviceUtil.esnLoaded ? DeviceUtil.esn : PrefsUtils.getString2(context, ESN_PREF_KEY, null);
        // A null or empty ESN adds no Esn context.
        if (!StringUtils2.isEmpty(esn)) {
            Logger.INSTANCE.addContext(new Esn(esn));
        }
    }

    // Decodes the obfuscated string constants of this class.
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        ESN_PREF_KEY = LocalLoggerImpl.decode("");
        TAG = LocalLoggerImpl.decode("");
        SDK_VERSION = LocalLoggerImpl.decode("");
        WEBVIEW_PREFIX = LocalLoggerImpl.decode("");
        WINDOW_SERVICE_NAME = LocalLoggerImpl.decode("");
        WEBVIEW_SEPARATOR = LocalLoggerImpl.decode("");
        INIT_MESSAGE = LocalLoggerImpl.decode("");
    }
}
