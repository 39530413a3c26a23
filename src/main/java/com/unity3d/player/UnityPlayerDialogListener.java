/*
 * Dialog click listener that keeps the UnityPlayer it was built with. onClick receives the dialog
 * and the int for the pressed button or item, and is handled natively.
 */
package com.unity3d.player;

import android.content.DialogInterface;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class UnityPlayerDialogListener implements DialogInterface.OnClickListener {
    final UnityPlayer player;

    static {
        androidoyunclub.registerNativesForClass(131, UnityPlayerDialogListener.class);
        Hidden0.special_clinit_131_20(UnityPlayerDialogListener.class);
    }

    UnityPlayerDialogListener(UnityPlayer player) {
        this.player = player;
    }

    @Override
    public final native void onClick(DialogInterface dialog, int which);
}
