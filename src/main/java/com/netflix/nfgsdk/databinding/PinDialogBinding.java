package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/pin_dialog.xml} that the code uses (a view binding). */
public final class PinDialogBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.ProgressBar dialogPinProgressSpinner;
    public final androidx.appcompat.widget.AppCompatTextView pinForgot;
    public final android.widget.ImageView pinIcInputError;
    public final android.widget.EditText pinInput;
    public final androidx.appcompat.widget.AppCompatTextView pinMessage;

    public PinDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ProgressBar dialogPinProgressSpinner, androidx.appcompat.widget.AppCompatTextView pinForgot, android.widget.ImageView pinIcInputError, android.widget.EditText pinInput, androidx.appcompat.widget.AppCompatTextView pinMessage) {
        this.rootView = rootView;
        this.dialogPinProgressSpinner = dialogPinProgressSpinner;
        this.pinForgot = pinForgot;
        this.pinIcInputError = pinIcInputError;
        this.pinInput = pinInput;
        this.pinMessage = pinMessage;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
