package com.netflix.nfgsdk.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code res/layout/social_notification_batched.xml} (a merge layout: its root is
 * the parent). BatchedNotificationView inflates it and looks its views up itself.
 */
public final class SocialNotificationBatchedBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixTextView body;

    public SocialNotificationBatchedBinding(@NonNull View rootView, com.netflix.mediaclient.ui.widget.NetflixTextView body) {
        this.rootView = rootView;
        this.body = body;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
