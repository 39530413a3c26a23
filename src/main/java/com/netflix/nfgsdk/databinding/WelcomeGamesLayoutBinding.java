/*
 * Exposes the welcome screen's next and privacy buttons under a NestedScrollView root, so a caller
 * can attach click handlers through fields. The constructor stores the references, and getRoot
 * returns the scroll view.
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

/** View binding of {@code res/layout/welcome_games_layout.xml}. */
public final class WelcomeGamesLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixTextButton nextButton;
    /**
     * Same NetflixTextButton type as nextButton, so the two buttons are told apart only by field.
     */
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton privacy;

    public WelcomeGamesLayoutBinding(@NonNull androidx.core.widget.NestedScrollView rootView, com.netflix.mediaclient.ui.widget.NetflixTextButton nextButton, com.netflix.mediaclient.ui.widget.NetflixTextButton privacy) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.privacy = privacy;
    }

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        // Returns the same root on each call.
        return rootView;
    }
}
