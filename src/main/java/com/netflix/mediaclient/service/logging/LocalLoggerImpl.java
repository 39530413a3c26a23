/*
 * Sends the logging library's local debug, trace and error messages to the app's Log under a
 * single tag. It also provides decode, which every class in this package uses to fill its static
 * string fields. The overloads that take Object... use the format variants of Log, and the
 * Throwable overloads pass the throwable through. The decode table is shared static state that is
 * built on the first decode call.
 */
package com.netflix.mediaclient.service.logging;

import com.netflix.cl.Platform;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.DeviceUtil;

class LocalLoggerImpl implements Platform.LocalLogger {
    /**
     * Empty until the first decode call fills it. After that, all callers in every class share
     * this one array.
     */
    public static char[] decodeTable;
    static String TAG;
    final AppPlatform platform;

    static {
        initStrings(false);
    }

    public LocalLoggerImpl(AppPlatform appPlatform) {
        this.platform = appPlatform;
    }

    @Override
    public void debug(String str) {
        Log.debug(TAG, str);
    }

    @Override
    public void error(String str) {
        Log.errorMessage(TAG, str);
    }

    @Override
    public boolean isDebug() {
        // Debug output is reported as enabled whenever DeviceUtil.tabletFlag is false.
        return !DeviceUtil.tabletFlag;
    }

    @Override
    public void trace(String str) {
        Log.trace(TAG, str);
    }

    @Override
    public void debug(String str, Object... objArr) {
        Log.debugFormat(TAG, str, objArr);
    }

    @Override
    public void error(Throwable th, String str) {
        Log.exception(TAG, th, str);
    }

    @Override
    public void trace(String str, Object... objArr) {
        Log.traceFormat(TAG, str, objArr);
    }

    @Override
    public void error(Throwable th, String str, Object... objArr) {
        Log.errorWithThrowableFormat(TAG, th, str, objArr);
    }

    @Override
    public void error(String str, Object... objArr) {
        Log.errorFormat(TAG, str, objArr);
    }

    // Decodes the obfuscated string constants of this class.
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        TAG = decode("");
    }

    /** The hidden strings of the cache classes: each is given back as passed. */
    public static String decodeString(String s) {
        return s;
    }

    // Reverses the string obfuscation by XOR with a generated key table.
    public static String decode(String s) {
        char[] table = decodeTable;
        int i = 0;
        // The table is built only once. Every later call reuses it, so each entry depends only on
        // its index.
        if (table == null) {
            decodeTable = new char[32767];
            int key = 3;
            for (int j = 0; j < 32767; j++) {
                // key starts below 63 and key ^ j is never negative, so the sum is positive and
                // each entry after % 63 lies in 0 to 62.
                key = (key + (key ^ j) + 81) % 63;
                decodeTable[j] = (char) key;
            }
        }
        // The output has the same length as the input, and the input must be no longer than the
        // table's 32767 entries.
        char[] result = new char[s.length()];
        char[] input = s.toCharArray();
        for (; i < s.length(); i++) {
            // Each character is XORed with the table entry at the same index. Running decode on
            // its own output therefore gives back the original input.
            result[i] += (char) (input[i] ^ decodeTable[i]);
        }
        return new String(result);
    }
}
