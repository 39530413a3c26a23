/*
 * Wraps one SharedPreferences file and a single Editor opened on it at construction: remove stages
 * key removals and apply writes them. If opening fails, the error is logged and both fields stay
 * null, so apply and remove need a successful construction. The log tag and messages are static
 * strings set by initStrings when the class loads.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.netflix.mediaclient.Log;

public final class PrefsEditor
{
    static String errorTag;
    static String lastRemoveWarning;
    static String prefsName;
    static String writeErrorTag;
    public final SharedPreferences.Editor editor;
    public final SharedPreferences prefs;
    
    static {
        initStrings(false);
    }
    
    public PrefsEditor(final Context context) {
        SharedPreferences prefs = null;
        SharedPreferences.Editor editor = null;
        try {
            prefs = context.getSharedPreferences(PrefsEditor.prefsName, 0);
            editor = prefs.edit();
        }
        catch (Throwable t) {
            Log.errorFormat(PrefsEditor.prefsName, PrefsEditor.errorTag, new Object[] { t });
        }
        this.prefs = prefs;
        this.editor = editor;
    }
    
    public final void apply() {
        this.editor.apply();
    }
    
    /**
     * Null, empty or whitespace-only keys are logged and skipped. A removal only takes effect when
     * apply is called.
     */
    public final void remove(final String s) {
        if (StringUtils2.isBlank(s)) {
            Log.warn(PrefsEditor.prefsName, PrefsEditor.lastRemoveWarning);
            return;
        }
        try {
            this.editor.remove(s);
        }
        catch (Throwable t) {
            Log.errorFormat(PrefsEditor.prefsName, PrefsEditor.writeErrorTag, new Object[] { t });
        }
    }
    
    public static void initStrings(final boolean b) {
        if (b) {
            initStrings(false);
        }
        PrefsEditor.prefsName = WebUtils.decode("");
        PrefsEditor.writeErrorTag = WebUtils.decode("");
        PrefsEditor.lastRemoveWarning = WebUtils.decode("");
        PrefsEditor.errorTag = WebUtils.decode("");
    }
}
