package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/interstitial_profile_card.xml} that the code uses (a view binding). */
public final class InterstitialProfileCardBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    public final ProfileBinding profile;
    public final androidx.appcompat.widget.AppCompatTextView title;

    public InterstitialProfileCardBinding(@NonNull androidx.core.widget.NestedScrollView rootView, ProfileBinding profile, androidx.appcompat.widget.AppCompatTextView title) {
        this.rootView = rootView;
        this.profile = profile;
        this.title = title;
    }

    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
