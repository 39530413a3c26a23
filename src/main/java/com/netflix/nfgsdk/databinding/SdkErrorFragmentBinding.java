/*
 * Holds the error screen's title and message text views and its primary and secondary action
 * buttons under a ConstraintLayout root. Error code can fill the text and attach button handlers
 * directly. The constructor stores references without checks, and getRoot returns the root.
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

/** View binding of {@code res/layout/sdk_error_fragment.xml}. */
public final class SdkErrorFragmentBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Typed as plain TextView, so only standard TextView methods are available without a cast.
     */
    public final android.widget.TextView messageTextView;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton primaryActionButton;
    /**
     * Same type as primaryActionButton, so the two buttons are told apart only by field.
     */
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton secondaryActionButton;
    public final android.widget.TextView titleTextView;

    public SdkErrorFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView messageTextView, com.netflix.mediaclient.ui.widget.NetflixTextButton primaryActionButton, com.netflix.mediaclient.ui.widget.NetflixTextButton secondaryActionButton, android.widget.TextView titleTextView) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
