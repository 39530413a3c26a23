/*
 * Writes, reads and clears cookies through the platform CookieManager. Every access goes through
 * getCookieManager, which returns null when the manager cannot be obtained, so each caller skips
 * its work instead of failing. storeCookie and storeAltCookie write a value under one of two keys
 * via setCookie, flush, then log the header returned by getCookieHeader. findCookieValue only
 * parses a header string and never touches the manager. The keys, URLs and log strings are static
 * fields filled by initStrings when the class loads, so they are set before any method runs.
 */
package com.netflix.mediaclient.util.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.netflix.mediaclient.Log;

/**
 * Helper methods for dealing with cookies.
 */
public abstract class CookieUtils {

    /**
     * Cookie URL.
     */
    static String cookieUrl;

    static String cookieKeyA;

    static String cookieKeyB;

    static String cookieSetUrl;

    static String logTag;

    static String setLogPrefix;

    static String clearLogPrefix;

    static String cookieLookupFormat;

    static {
        initStrings(false);
    }

    /**
     * Set to true the first time CookieManager.getInstance throws; nothing here sets it back to
     * false.
     */
    public static boolean cookieManagerUnavailable;

    public static void storeCookie(String value) {
        // An empty or null value skips the write, but the flush and the log below still run.
        if (!TextUtils.isEmpty(value)) {
            setCookie(cookieKeyA, value);
        }

        CookieAction flushAction = cookieManager -> cookieManager.flush();
        CookieManager manager = getCookieManager();
        if (manager != null) {
            flushAction.apply(manager);
        }

        Log.debug(logTag, setLogPrefix + getCookieHeader());
    }

    public static void clearCookies(Context context) {
        removeAllCookies();
    }

    /**
     * Catches Throwable rather than only Exception, so errors raised while getting the manager
     * also become a null return.
     */
    public static CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (Throwable t) {
            if (!cookieManagerUnavailable) {
                cookieManagerUnavailable = true;
            }
            return null;
        }
    }

    public static String getCookieHeader() {
        CookieManager cookieManager = getCookieManager();
        if (cookieManager == null) {
            // A null result here means there is no manager, which is different from a manager that
            // holds no cookie for the URL.
            return null;
        }
        return cookieManager.getCookie(cookieUrl);
    }

    public static void setCookie(String key, String value) {
        final StringBuilder cookie = new StringBuilder();
        cookie.append(key).append("").append(value);
        CookieAction action = cookieManager -> cookieManager.setCookie(cookieSetUrl, cookie.toString());
        CookieManager manager = getCookieManager();
        if (manager != null) {
            action.apply(manager);
        }
    }

    public static String findCookieValue(String cookieName, String cookieHeader) {
        if (cookieHeader != null) {
            String[] cookies = cookieHeader.split("");
            for (String cookie : cookies) {
                String[] nameAndValue = cookie.split("");
                // Names are compared ignoring case and surrounding spaces, and the first match is
                // returned. Pieces that split into fewer than two parts are skipped.
                if (nameAndValue.length >= 2 && cookieName.equalsIgnoreCase(nameAndValue[0].trim())) {
                    String value = nameAndValue[1];
                    Log.df(logTag, cookieLookupFormat, cookieName, value);
                    return value;
                }
            }
        }
        return null;
    }

    public static void storeAltCookie(String value) {
        final String key = cookieKeyB;
        if (!TextUtils.isEmpty(value)) {
            setCookie(key, value);
        }

        CookieAction flushAction = cookieManager -> cookieManager.flush();
        CookieManager manager = getCookieManager();
        if (manager != null) {
            flushAction.apply(manager);
        }

        Log.debug(logTag, clearLogPrefix + getCookieHeader());
    }

    public static void removeAllCookies() {
        // The removal is posted to the main looper and runs later on the main thread, so this
        // method returns before the cookies are gone.
        new Handler(Looper.getMainLooper()).post(() -> {
            final CookieManager cookieManager = getCookieManager();
            ValueCallback<Boolean> valueCallback = null;
            if (cookieManager != null) {
                cookieManager.removeAllCookies(valueCallback);
            } else if (valueCallback != null) {
                valueCallback.onReceiveValue(Boolean.TRUE);
            }
        });
    }

    public static void initStrings(boolean isLocalized) {
        // A true flag only runs the same assignments twice.
        if (isLocalized) {
            initStrings(false);
        }
        cookieUrl = ExponentialBackoff.unscramble("");
        cookieKeyB = ExponentialBackoff.unscramble("");
        setLogPrefix = ExponentialBackoff.unscramble("");
        cookieSetUrl = ExponentialBackoff.unscramble("");
        logTag = ExponentialBackoff.unscramble("");
        cookieKeyA = ExponentialBackoff.unscramble("");
        cookieLookupFormat = ExponentialBackoff.unscramble("");
        clearLogPrefix = ExponentialBackoff.unscramble("");
    }

}
