/*
 * Binds the interstitial_profile_card layout: a scrolling root, a title text and a nested profile
 * binding whose own fields give access to the profile views. The constructor stores all three as
 * given.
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

/** View binding of {@code res/layout/interstitial_profile_card.xml}. */
public final class InterstitialProfileCardBinding implements ViewBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    /**
     * A nested binding object rather than a view; the profile widgets are reached through it.
     */
    public final ProfileBinding profile;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView title;

    public InterstitialProfileCardBinding(@NonNull androidx.core.widget.NestedScrollView rootView, ProfileBinding profile, com.netflix.mediaclient.ui.widget.NetflixTextView title) {
        this.rootView = rootView;
        this.profile = profile;
        this.title = title;
    }

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
