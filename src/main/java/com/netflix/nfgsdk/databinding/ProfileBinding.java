/*
 * Bundles a profile's avatar image and name text under a ConstraintLayout root, so code that shows
 * a profile can set both through typed fields. Nothing is validated: the constructor only stores
 * the references, and getRoot returns the root.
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

/** View binding of {@code res/layout/profile.xml}. */
public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixImageView avatar;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView profileName;

    public ProfileBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.netflix.mediaclient.ui.widget.NetflixImageView avatar, com.netflix.mediaclient.ui.widget.NetflixTextView profileName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.profileName = profileName;
    }

    /**
     * Covariant override: returns the ConstraintLayout itself, not a widened View.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
