package com.netflix.nfgsdk.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;

import java.util.UUID;

/**
 * The game app's context as the SDK sees it: one per process ({@link #instance}), built by
 * NetflixSdkImpl from the first context it gets, and the platform's client context.
 */
public final class GameAppContext implements PlatformClientContext {
    public static GameAppContext instance;

    private final Context applicationContext;
    private final Gson gson;
    private final long startTimeMillis = System.currentTimeMillis();
    /** Identifies this run of the game in the crash reports. */
    private final String crashReporterId = UUID.randomUUID().toString();
    public String userId;
    public String linkParameter;
    /** The game's player access event handlers. */
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    /** The SDK's own UI (SdkUiImpl): the flows an access check opens and the Netflix menu button. */
    public SdkUiApi sdkUi;

    public GameAppContext(Context applicationContext, Gson gson) {
        this.applicationContext = applicationContext;
        this.gson = gson;
    }

    @Override
    public Context getApplicationContext() {
        return applicationContext;
    }

    public Context getContext() {
        return applicationContext;
    }

    public Context getAppContext() {
        return applicationContext;
    }

    public SdkUiApi getUiFlowController() {
        return sdkUi;
    }

    public SdkUiApi getMenuController() {
        return sdkUi;
    }

    public Gson getGson() {
        return gson;
    }

    public String getCrashReporterId() {
        return crashReporterId;
    }

    @Override
    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    @Override
    public Integer getVersionCode() {
        try {
            PackageInfo info = applicationContext.getPackageManager()
                    .getPackageInfo(applicationContext.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getLinkParameter() {
        return linkParameter;
    }
}
