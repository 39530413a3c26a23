/*
 * Holds the views of the fuller profile layout: the avatar, a lock badge image, the name, and a
 * handle text with an icon, plus a LinearLayout container. Callers set content through these
 * fields. The constructor only stores references, and getRoot returns the ConstraintLayout root.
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

/** View binding of {@code res/layout/profile_view.xml}. */
public final class ProfileViewBinding implements ViewBinding {
    /**
     * Only rootView is annotated non-null. The six child fields accept whatever the constructor is
     * given, null included.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixImageView avatar;
    /**
     * Kept as a separate image from avatar, so the lock badge can be shown or hidden without
     * touching the avatar picture.
     */
    public final com.netflix.mediaclient.ui.widget.NetflixImageView avatarPinLock;
    public final com.netflix.mediaclient.ui.widget.NetflixImageView iconHandle;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView profileHandle;
    public final android.widget.LinearLayout profileHandleContainer;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView profileName;

    public ProfileViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.netflix.mediaclient.ui.widget.NetflixImageView avatar, com.netflix.mediaclient.ui.widget.NetflixImageView avatarPinLock, com.netflix.mediaclient.ui.widget.NetflixImageView iconHandle, com.netflix.mediaclient.ui.widget.NetflixTextView profileHandle, android.widget.LinearLayout profileHandleContainer, com.netflix.mediaclient.ui.widget.NetflixTextView profileName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarPinLock = avatarPinLock;
        this.iconHandle = iconHandle;
        this.profileHandle = profileHandle;
        this.profileHandleContainer = profileHandleContainer;
        this.profileName = profileName;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
