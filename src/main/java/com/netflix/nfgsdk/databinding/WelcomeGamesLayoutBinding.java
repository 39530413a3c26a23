package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/welcome_games_layout.xml} that the code uses (a view binding). */
public final class WelcomeGamesLayoutBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    public final androidx.appcompat.widget.AppCompatButton nextButton;
    public final androidx.appcompat.widget.AppCompatButton privacy;

    public WelcomeGamesLayoutBinding(@NonNull androidx.core.widget.NestedScrollView rootView, androidx.appcompat.widget.AppCompatButton nextButton, androidx.appcompat.widget.AppCompatButton privacy) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.privacy = privacy;
    }

    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
