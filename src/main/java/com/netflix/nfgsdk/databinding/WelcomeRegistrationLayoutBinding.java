package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/nme_welcome_games_layout.xml} that the code uses (a view binding). */
public final class WelcomeRegistrationLayoutBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    public final androidx.appcompat.widget.AppCompatButton privacy;
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;

    public WelcomeRegistrationLayoutBinding(@NonNull androidx.core.widget.NestedScrollView rootView, androidx.appcompat.widget.AppCompatButton primaryButton, androidx.appcompat.widget.AppCompatButton privacy, androidx.appcompat.widget.AppCompatButton secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.privacy = privacy;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
