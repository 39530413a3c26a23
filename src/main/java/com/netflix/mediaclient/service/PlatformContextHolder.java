/*
 * Keeps one process-wide PlatformClientContext in a public static field that other code assigns,
 * and returns it through a getter that logs the value it hands out.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.PlatformClientContext;

public abstract class PlatformContextHolder {
    public static PlatformClientContext platformClientContext;

    public static PlatformClientContext getPlatformClientContext() {
        // Returns null until some caller has assigned the field.
        Object[] args = {platformClientContext};
        Log.debugFormat(logTag, logMessage, args);
        return platformClientContext;
    }

    static {
        initStrings(false);
    }

    static String logTag;
    static String logMessage;

    public static void initStrings(boolean flag) {
        if (flag) {
            initStrings(false);
        }

        logTag = StringDecoder.decodeString("");
        logMessage = StringDecoder.decodeString("");
    }
}
