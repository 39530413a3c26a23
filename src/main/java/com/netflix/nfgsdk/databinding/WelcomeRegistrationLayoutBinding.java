/*
 * Holds the views of one welcome screen layout: a NestedScrollView root and three
 * NetflixTextButtons (primary, privacy, secondary). The constructor stores each reference once in
 * a final field, and getRoot returns the root to whoever attaches the screen.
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

/** View binding of {@code res/layout/nme_welcome_games_layout.xml}. */
public final class WelcomeRegistrationLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixTextButton primaryButton;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton privacy;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton secondaryButton;

    /**
     * Takes views that have already been found in the layout and looks nothing up itself. The
     * three buttons share one type, so passing them in the wrong order still compiles.
     */
    public WelcomeRegistrationLayoutBinding(@NonNull androidx.core.widget.NestedScrollView rootView, com.netflix.mediaclient.ui.widget.NetflixTextButton primaryButton, com.netflix.mediaclient.ui.widget.NetflixTextButton privacy, com.netflix.mediaclient.ui.widget.NetflixTextButton secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.privacy = privacy;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
