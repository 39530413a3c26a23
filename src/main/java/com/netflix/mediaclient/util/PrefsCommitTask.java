/*
 * A Runnable that commits an edit with no changes of its own on the named preferences file,
 * synchronously on whatever thread runs it. The file name is set by initStrings when the class
 * loads.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

class PrefsCommitTask implements Runnable
{
    static String prefsName;
    final Context context;
    
    static {
        initStrings(false);
    }
    
    public PrefsCommitTask(final Context context) {
        this.context = context;
    }
    
    @Override
    public void run() {
        this.context.getSharedPreferences(PrefsCommitTask.prefsName, 0).edit().commit();
    }
    
    public static void initStrings(final boolean b) {
        if (b) {
            initStrings(false);
        }
        PrefsCommitTask.prefsName = WebUtils.decode("");
    }
}
