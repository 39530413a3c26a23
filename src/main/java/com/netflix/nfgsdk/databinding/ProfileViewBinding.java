package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/profile_view.xml} that the code uses (a view binding). */
public final class ProfileViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixImageView avatar;
    public final com.netflix.mediaclient.ui.widget.NetflixImageView avatarPinLock;
    public final com.netflix.mediaclient.ui.widget.NetflixImageView iconHandle;
    public final androidx.appcompat.widget.AppCompatTextView profileHandle;
    public final android.widget.LinearLayout profileHandleContainer;
    public final androidx.appcompat.widget.AppCompatTextView profileName;

    public ProfileViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.netflix.mediaclient.ui.widget.NetflixImageView avatar, com.netflix.mediaclient.ui.widget.NetflixImageView avatarPinLock, com.netflix.mediaclient.ui.widget.NetflixImageView iconHandle, androidx.appcompat.widget.AppCompatTextView profileHandle, android.widget.LinearLayout profileHandleContainer, androidx.appcompat.widget.AppCompatTextView profileName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarPinLock = avatarPinLock;
        this.iconHandle = iconHandle;
        this.profileHandle = profileHandle;
        this.profileHandleContainer = profileHandleContainer;
        this.profileName = profileName;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
