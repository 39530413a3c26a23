/*
 * Keeps references to the PIN dialog's views: the spinner, the forgot-link text, the error icon,
 * the input field and the message. Dialog code can then read the typed PIN and toggle feedback
 * views without id lookups. The constructor stores them as given, and getRoot returns the
 * ConstraintLayout root.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netflix.nfgsdk.R;

/** View binding of {@code res/layout/pin_dialog.xml}. */
public final class PinDialogBinding implements ViewBinding {
    /**
     * This is the only field annotated non-null. The five child references are stored unchecked,
     * so a null passed in stays null.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.ProgressBar dialogPinProgressSpinner;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView pinForgot;
    public final android.widget.ImageView pinIcInputError;
    public final android.widget.EditText pinInput;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView pinMessage;

    public PinDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ProgressBar dialogPinProgressSpinner, com.netflix.mediaclient.ui.widget.NetflixTextView pinForgot, android.widget.ImageView pinIcInputError, android.widget.EditText pinInput, com.netflix.mediaclient.ui.widget.NetflixTextView pinMessage) {
        this.rootView = rootView;
        this.dialogPinProgressSpinner = dialogPinProgressSpinner;
        this.pinForgot = pinForgot;
        this.pinIcInputError = pinIcInputError;
        this.pinInput = pinInput;
        this.pinMessage = pinMessage;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
