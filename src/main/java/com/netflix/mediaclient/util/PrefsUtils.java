/*
 * Reads and writes single values in one named SharedPreferences file, turning failures into a log
 * entry and a default value. Readers only require a non-null context and key, checked by
 * isKeyValid. Writers and remove go through isWritableKey, which also rejects an empty key. Writes
 * use apply, so they reach memory at once and disk in the background, while commit2 blocks on a
 * commit. The file name, the fixed string-set key and the log texts are static strings set by
 * initStrings when the class loads.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.netflix.mediaclient.Log;

import java.util.Set;

public abstract class PrefsUtils
{
    static String commitErrorTag;
    static String keyWarning;
    static String nullContextWarning;
    static String nullEditorWarning;
    static String nullPrefsEditorWarning;
    static String prefsName;
    static String readErrorTag;
    static String stringSetKey;
    static String writeErrorTag;
    
    static {
        initStrings(false);
    }
    
    /**
     * Returns false for an invalid key, a missing entry or a read failure, so callers can't tell
     * these cases apart from a stored false.
     */
    public static boolean getBoolean2(final Context context, final String s) {
        if (!isKeyValid(context, s)) {
            return false;
        }
        try {
            return context.getSharedPreferences(PrefsUtils.prefsName, 0).getBoolean(s, false);
        }
        catch (Throwable t) {
            Log.errorFormat(PrefsUtils.prefsName, PrefsUtils.readErrorTag, new Object[] { t });
            return false;
        }
    }
    
    /**
     * The caller's default n comes back for an invalid key, an absent entry or any exception. For
     * example, getInt2(ctx, key, 7) gives 7 when nothing is stored.
     */
    public static int getInt2(final Context context, final String s, final int n) {
        if (!isKeyValid(context, s)) {
            return n;
        }
        try {
            return context.getSharedPreferences(PrefsUtils.prefsName, 0).getInt(s, n);
        }
        catch (Throwable t) {
            Log.errorFormat(PrefsUtils.prefsName, PrefsUtils.readErrorTag, new Object[] { t });
            return n;
        }
    }
    
    public static long getLong2(final Context context, final String s, final long n) {
        if (!isKeyValid(context, s)) {
            return n;
        }
        try {
            // If the key holds a value of another type, SharedPreferences throws
            // ClassCastException. The catch below turns that into the default too.
            return context.getSharedPreferences(PrefsUtils.prefsName, 0).getLong(s, n);
        }
        catch (Throwable t) {
            Log.errorFormat(PrefsUtils.prefsName, PrefsUtils.readErrorTag, new Object[] { t });
            return n;
        }
    }
    
    /**
     * Returns s2 for an invalid key, an absent entry or an exception, and s2 may itself be null.
     */
    public static String getString2(final Context context, final String s, final String s2) {
        if (!isKeyValid(context, s)) {
            return s2;
        }
        try {
            return context.getSharedPreferences(PrefsUtils.prefsName, 0).getString(s, s2);
        }
        catch (Throwable t) {
            Log.errorFormat(PrefsUtils.prefsName, PrefsUtils.readErrorTag, new Object[] { t });
            return s2;
        }
    }
    
    /**
     * Always reads the one fixed key, so these methods keep a single string set in the file. Null
     * means no set is stored or it couldn't be read.
     */
    public static Set<String> getStringSet2(final Context context) {
        final String stringSetKey = PrefsUtils.stringSetKey;
        if (!isKeyValid(context, stringSetKey)) {
            return null;
        }
        try {
            return context.getSharedPreferences(PrefsUtils.prefsName, 0).getStringSet(stringSetKey, null);
        }
        catch (Throwable t) {
            Log.errorFormat(PrefsUtils.prefsName, PrefsUtils.readErrorTag, new Object[] { t });
            return null;
        }
    }
    
    /**
     * Performs only null checks, so an empty or blank key still passes here. This is why the
     * writers add isWritableKey.
     */
    public static boolean isKeyValid(final Context context, final String s) {
        if (context == null) {
            Log.warn(PrefsUtils.prefsName, PrefsUtils.nullContextWarning);
            return false;
        }
        if (s == null) {
            Log.warn(PrefsUtils.prefsName, PrefsUtils.keyWarning);
            return false;
        }
        return true;
    }
    
    // A blank key is a setting whose hidden name is missing: writing or removing it would clobber
    // every other such setting (the service URL override among them), so it is left alone.
    private static boolean isWritableKey(final Context context, final String s) {
        return isKeyValid(context, s) && !s.isEmpty();
    }

    /**
     * Write failures are only logged, and the caller gets no signal.
     */
    public static void putBoolean(final Context context, final String s, final boolean b) {
        if (!isWritableKey(context, s)) {
            return;
        }
        try {
            final SharedPreferences.Editor edit = context.getSharedPreferences(PrefsUtils.prefsName, 0).edit();
            edit.putBoolean(s, b);
            edit.apply();
        }
        catch (Throwable t) {
            Log.errorFormat(PrefsUtils.prefsName, PrefsUtils.writeErrorTag, new Object[] { t });
        }
    }
    
    /**
     * Returns true once apply has been called. At that point the value is in memory, not
     * necessarily on disk.
     */
    public static boolean putInt(final Context context, final String s, final int n) {
        final boolean keyValid = isWritableKey(context, s);
        boolean b = false;
        if (!keyValid) {
            return false;
        }
        try {
            final SharedPreferences.Editor edit = context.getSharedPreferences(PrefsUtils.prefsName, 0).edit();
            edit.putInt(s, n);
            edit.apply();
            b = true;
            return b;
        }
        catch (Throwable t) {
            Log.errorFormat(PrefsUtils.prefsName, PrefsUtils.writeErrorTag, new Object[] { t });
            return b;
        }
    }
    
    public static void putLong(final Context context, final String s, final long n) {
        if (!isWritableKey(context, s)) {
            return;
        }
        try {
            final SharedPreferences.Editor edit = context.getSharedPreferences(PrefsUtils.prefsName, 0).edit();
            edit.putLong(s, n);
            edit.apply();
        }
        catch (Throwable t) {
            Log.errorFormat(PrefsUtils.prefsName, PrefsUtils.writeErrorTag, new Object[] { t });
        }
    }
    
    /**
     * Same contract as putInt: true after apply, false for a rejected key or a thrown error.
     */
    public static boolean putString(final Context context, final String s, final String s2) {
        final boolean keyValid = isWritableKey(context, s);
        boolean b = false;
        if (!keyValid) {
            return false;
        }
        try {
            final SharedPreferences.Editor edit = context.getSharedPreferences(PrefsUtils.prefsName, 0).edit();
            edit.putString(s, s2);
            edit.apply();
            b = true;
            return b;
        }
        catch (Throwable t) {
            Log.errorFormat(PrefsUtils.prefsName, PrefsUtils.writeErrorTag, new Object[] { t });
            return b;
        }
    }
    
    /**
     * Unlike the other writers, this has no try/catch, so an exception from opening or editing the
     * preferences reaches the caller.
     */
    public static void putStringSet(final Context context, final Set<String> set) {
        final String stringSetKey = PrefsUtils.stringSetKey;
        if (!isWritableKey(context, stringSetKey)) {
            return;
        }
        final SharedPreferences.Editor edit = context.getSharedPreferences(PrefsUtils.prefsName, 0).edit();
        edit.putStringSet(stringSetKey, set);
        edit.apply();
    }
    
    /**
     * Null preferences and a null editor each log their own error before any removal is staged.
     */
    public static void remove(final Context context, final String s) {
        if (!isWritableKey(context, s)) {
            return;
        }
        try {
            final SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsUtils.prefsName, 0);
            if (sharedPreferences == null) {
                Log.error(PrefsUtils.prefsName, PrefsUtils.nullEditorWarning);
                return;
            }
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit == null) {
                Log.error(PrefsUtils.prefsName, PrefsUtils.nullPrefsEditorWarning);
                return;
            }
            edit.remove(s);
            edit.apply();
        }
        catch (Throwable t) {
            Log.errorFormat(PrefsUtils.prefsName, PrefsUtils.writeErrorTag, new Object[] { t });
        }
    }
    
    /**
     * Commits an editor that has no changes, blocking the caller until commit returns. Failures
     * are logged.
     */
    public static void commit2(final Context context) {
        try {
            context.getSharedPreferences(PrefsUtils.prefsName, 0).edit().commit();
        }
        catch (Throwable t) {
            Log.errorFormat(PrefsUtils.prefsName, PrefsUtils.commitErrorTag, new Object[] { t });
        }
    }
    
    public static void commitAsync(final Context context) {
        try {
            new Thread(new PrefsCommitTask(context)).run();
        }
        catch (Throwable t) {
            Log.errorFormat(PrefsUtils.prefsName, PrefsUtils.commitErrorTag, new Object[] { t });
        }
    }
    
    /**
     * Sets every name. Passing true runs the same assignments twice, which leaves the same result.
     */
    public static void initStrings(final boolean b) {
        if (b) {
            initStrings(false);
        }
        PrefsUtils.commitErrorTag = WebUtils.decode("");
        PrefsUtils.writeErrorTag = WebUtils.decode("");
        PrefsUtils.prefsName = WebUtils.decode("");
        PrefsUtils.stringSetKey = WebUtils.decode("");
        PrefsUtils.nullPrefsEditorWarning = WebUtils.decode("");
        PrefsUtils.nullContextWarning = WebUtils.decode("");
        PrefsUtils.nullEditorWarning = WebUtils.decode("");
        PrefsUtils.readErrorTag = WebUtils.decode("");
        PrefsUtils.keyWarning = WebUtils.decode("");
    }
}
