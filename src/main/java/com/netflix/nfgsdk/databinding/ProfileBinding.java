package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/profile.xml} that the code uses (a view binding). */
public final class ProfileBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixImageView avatar;
    public final androidx.appcompat.widget.AppCompatTextView profileName;

    public ProfileBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.netflix.mediaclient.ui.widget.NetflixImageView avatar, androidx.appcompat.widget.AppCompatTextView profileName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.profileName = profileName;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
