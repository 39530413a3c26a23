/*
 * Logs the message, error code, user message and internal code of an MSL ErrorHeader through
 * Log.debug and compares the internal code with an expected value. The prefixes and logTag are
 * assigned by initStrings when the class loads.
 */
package com.netflix.mediaclient.util;

import com.netflix.mediaclient.Log;
import com.netflix.msl.msg.ErrorHeader;

public abstract class MslErrorUtil {
    static String userMessagePrefix;
    static String errorMessagePrefix;
    static String errorCodePrefix;
    static String internalCodePrefix;
    static String logTag;

    static {
        initStrings(false);
    }

    /**
     * Logs the details of the error header and checks whether its internal code equals the given one.
     */
    public static boolean matchesInternalCode(ErrorHeader header, int internalCode) {
        // A null header is a non-match, and nothing is logged for it.
        if (header == null) {
            return false;
        }
        String errorMessage = new StringBuilder(errorMessagePrefix).append(header.getErrorMessage()).toString();
        Log.debug(logTag, errorMessage);
        String errorCode = new StringBuilder(errorCodePrefix).append(header.getErrorCode()).toString();
        Log.debug(logTag, errorCode);
        String userMessage = new StringBuilder(userMessagePrefix).append(header.getUserMessage()).toString();
        Log.debug(logTag, userMessage);
        String internalCodeMessage = new StringBuilder(internalCodePrefix).append(header.getInternalCode()).toString();
        Log.debug(logTag, internalCodeMessage);
        // E.g. a header with internal code 5 matches only internalCode 5; the four log lines are
        // written whether or not it matches.
        return header.getInternalCode() == internalCode;
    }

    /**
     * Assigns the prefixes and tag by WebUtils.decode; with true it first runs the false pass and
     * then assigns them again.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        internalCodePrefix = WebUtils.decode("");
        errorCodePrefix = WebUtils.decode("");
        userMessagePrefix = WebUtils.decode("");
        errorMessagePrefix = WebUtils.decode("");
        logTag = WebUtils.decode("");
    }
}
