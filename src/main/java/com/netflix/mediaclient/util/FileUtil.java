/*
 * Returns the usable bytes of a directory, or 0 with an error log when the File is null, missing
 * or not a directory.
 */
package com.netflix.mediaclient.util;

import com.netflix.mediaclient.Log;

import java.io.File;

public abstract class FileUtil {
    static String usableSpaceMessage;
    static String logTag;
    static {
        initStrings(false);
    }

    public static long getUsableSpace(File directory) {
        if (directory == null || !(directory.exists()) || !(directory.isDirectory())) {
            // The logged flag tells the failure cases apart: false for null or missing, true for a
            // path that exists but is not a directory.
            String message = new StringBuilder(usableSpaceMessage).append(directory != null && directory.exists()).toString();
            Log.error(logTag, message);
            return 0L;
        }
        return ((long)(directory.getUsableSpace()));
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        usableSpaceMessage = WebUtils.decode("");
        logTag = WebUtils.decode("");
    }
}
