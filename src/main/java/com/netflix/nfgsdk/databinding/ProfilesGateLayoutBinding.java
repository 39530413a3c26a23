/*
 * Exposes the scrollable profile-gate screen: a NestedScrollView root, a ConstraintLayout and a
 * ConstraintLayout Flow helper that positions its referenced views in a chain or wrapping grid.
 * Fields are stored as passed, and getRoot returns the scroll view.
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

/** View binding of {@code res/layout/profiles_gate_layout.xml}. */
public final class ProfilesGateLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    /**
     * Kept apart from rootView because the root is the scroll view, not a ConstraintLayout. A Flow
     * helper positions only views that share its ConstraintLayout parent.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutRoot;
    public final androidx.constraintlayout.helper.widget.Flow profilesFlow;

    public ProfilesGateLayoutBinding(@NonNull androidx.core.widget.NestedScrollView rootView, androidx.constraintlayout.widget.ConstraintLayout constraintLayoutRoot, androidx.constraintlayout.helper.widget.Flow profilesFlow) {
        this.rootView = rootView;
        this.constraintLayoutRoot = constraintLayoutRoot;
        this.profilesFlow = profilesFlow;
    }

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
