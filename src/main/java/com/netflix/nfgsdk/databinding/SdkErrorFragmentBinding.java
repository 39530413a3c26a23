package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/sdk_error_fragment.xml} that the code uses (a view binding). */
public final class SdkErrorFragmentBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.TextView messageTextView;
    public final androidx.appcompat.widget.AppCompatButton primaryActionButton;
    public final androidx.appcompat.widget.AppCompatButton secondaryActionButton;
    public final android.widget.TextView titleTextView;

    public SdkErrorFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView messageTextView, androidx.appcompat.widget.AppCompatButton primaryActionButton, androidx.appcompat.widget.AppCompatButton secondaryActionButton, android.widget.TextView titleTextView) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
