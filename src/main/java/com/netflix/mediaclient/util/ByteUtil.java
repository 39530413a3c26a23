/*
 * Pads bytes to whole 16-byte blocks in PKCS#7 style, strips that padding, and renders bytes as
 * Base64 without line breaks or as lowercase hex. The two padding methods log the input length and
 * the pad value through Log.debug under logTag, and all their message strings are assigned by
 * initStrings when the class loads.
 */
package com.netflix.mediaclient.util;

import android.util.Base64;

import com.netflix.mediaclient.Log;

public abstract class ByteUtil {
    static String paddingAddedMessage;
    static String logTag;
    static String paddingInputPrefix;
    static String unpadSuffix;
    static String emptyInputMessage;
    static String paddingValuePrefix;
    static String hexDigits;
    static String nullInputMessage;
    static String unpadValuePrefix;

    static {
        initStrings(false);
    }

    public static byte [] pkcs7Pad(byte [] bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException(nullInputMessage);
        }
        String pad = new StringBuilder(paddingInputPrefix).append(bytes.length).toString();
        Log.debug(logTag, pad);
        Log.debug(logTag, paddingAddedMessage);
        // The pad value is always 1 to 16, so aligned input gains a full block: 20 bytes give 16 -
        // 4 = 12, making 32 bytes whose last 12 bytes are 12; 32 bytes give 16, making 48. Null
        // input was already rejected with IllegalArgumentException.
        byte padValue = (byte)(16 - ((bytes.length) % 16));
        String message = new StringBuilder(paddingValuePrefix).append(padValue).toString();
        Log.debug(logTag, message);
        byte [] padded = new byte[((bytes.length) + padValue)];
        for (int internalIndexNumber = 0; internalIndexNumber < bytes.length; internalIndexNumber++) {
            byte value = bytes[internalIndexNumber];
            padded[internalIndexNumber] = value;
        }
        for (int internalIndexNumber2 = 0; internalIndexNumber2 < padValue; internalIndexNumber2++) {
            padded[((bytes.length) + internalIndexNumber2)] = padValue;
        }
        return padded;
    }

    public static byte [] stripPadding(byte [] bytes) {
        if (bytes == null || bytes.length < 1) {
            throw new IllegalArgumentException(emptyInputMessage);
        }
        // The last byte alone sets how many bytes are dropped, e.g. 32 bytes ending in 12 leave
        // the first 20.
        byte padValue = bytes[(bytes.length - 1)];

        String message = new StringBuilder(unpadValuePrefix).append(padValue).append(unpadSuffix).toString();
        Log.debug(logTag, message);
        // A pad byte larger than the length makes this negative, and new byte[] throws
        // NegativeArraySizeException; bytes of 0x80 and above read as negative, which lengthens
        // the copy past the input and throws ArrayIndexOutOfBoundsException.
        int unpaddedLength = (bytes.length) - padValue;
        byte [] unpadded = new byte[unpaddedLength];
        for (int internalIndexNumber = 0; internalIndexNumber < unpadded.length; internalIndexNumber++) {
            byte value = bytes[internalIndexNumber];
            unpadded[internalIndexNumber] = value;
        }
        return unpadded;
    }

    public static String base64Encode(byte [] bytes) {
        if (bytes == null) {
            // Null gives "" rather than an exception; NO_WRAP keeps the output on one line with no
            // trailing newline.
            return "";
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** The bytes as hex for a log line ("null" when there are none). */
    public static String toLogString(byte [] bytes) {
        // Unlike toHex, which returns "" for null, this marks null distinctly in logs.
        return bytes == null ? "null" : toHex(bytes);
    }

    public static String toHex(byte [] bytes) {
        if (bytes == null) {
            return "";
        }
        // Two hex characters per byte, so the builder never has to grow.
        StringBuilder sb = new StringBuilder(2 * (bytes.length));
        for (int index = 0; index < bytes.length; index++) {
            byte value = bytes[index];
            // The mask removes the sign bits the shift carries in: byte 0xAB is -85, shifts to -6
            // and masks to 10, so forDigit gives 'a' and the byte prints as "ab", since forDigit
            // yields lowercase letters.
            int highNibble = (value >> 4) & 0xf;
            // The hex digit table is a hidden string: the digits come from Character.
            char cOne = Character.forDigit(highNibble, 16);
            char cTwo = Character.forDigit(value & 0xf, 16);
            sb = sb.append(cOne);
            sb = sb.append(cTwo);
        }
        return sb.toString();
    }

    /**
     * Assigns every string field by WebUtils.decode; with true it first runs the false pass and
     * then assigns them again.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        paddingAddedMessage = WebUtils.decode("");
        logTag = WebUtils.decode("");
        paddingInputPrefix = WebUtils.decode("");
        unpadSuffix = WebUtils.decode("");
        emptyInputMessage = WebUtils.decode("");
        paddingValuePrefix = WebUtils.decode("");
        hexDigits = WebUtils.decode("");
        nullInputMessage = WebUtils.decode("");
        unpadValuePrefix = WebUtils.decode("");
    }
}
