/*
 * Null-tolerant string helpers: equality, empty and blank tests, HTML-to-Spanned conversion, and
 * US-locale formatting that skips formatting when there are no arguments.
 */
package com.netflix.mediaclient.util;

import android.text.Html;
import android.text.Spanned;

import java.util.Locale;

public abstract class StringUtils2 {
    public final static String lineSeparator;
    
    static {
        // The property key is hidden; the platform's own separator is the same value.
        lineSeparator = System.lineSeparator();
    }
    
    /**
     * Two nulls are equal, while a null and a non-null string are not.
     */
    public static boolean equalsNullSafe(final String s, final String s2) {
        if (s == null) {
            return s2 == null;
        }
        return s.equals(s2);
    }

    public static boolean safeEquals(final String s, final String s2) {
        return equalsNullSafe(s, s2);
    }

    public static boolean isEmpty(final String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isBlank(final String s) {
    	// Whitespace-only strings count as blank, since "  " trims to "".
    	return s == null || "".equals(s.trim());
    }

    public static Spanned fromHtml(final String s) {
    	if (s == null) {
    		return null;
    	} else {
    		return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
    	}
    }
    
    public static String format(final String speedtest, final Object... e) {
    	// With no arguments the pattern is returned unchanged, so a lone % in it can't make
    	// String.format throw.
    	if (e == null || e.length < 1) {
    		return speedtest;
    	} else {
    		// Locale.US keeps digits and decimal separators the same whatever the device locale
    		// is.
    		return String.format(Locale.US, speedtest, e);
    	}
    }
}
