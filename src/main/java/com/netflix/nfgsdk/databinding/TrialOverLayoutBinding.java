/*
 * References the trial-over screen's single primary button under a NestedScrollView root, so a
 * caller can attach the button's action directly. The constructor stores both references, and
 * getRoot returns the scroll view.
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

/** View binding of {@code res/layout/trial_over_layout.xml}. */
public final class TrialOverLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    /**
     * Not annotated non-null, unlike rootView, so the constructor accepts null here.
     */
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton primaryButton;

    public TrialOverLayoutBinding(@NonNull androidx.core.widget.NestedScrollView rootView, com.netflix.mediaclient.ui.widget.NetflixTextButton primaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
