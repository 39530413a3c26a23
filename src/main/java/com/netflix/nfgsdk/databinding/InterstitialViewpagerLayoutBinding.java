package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/interstitial_viewpager_layout.xml} that the code uses (a view binding). */
public final class InterstitialViewpagerLayoutBinding {
    @NonNull
    public final androidx.cardview.widget.CardView rootView;

    public final androidx.appcompat.widget.AppCompatButton backButton;
    public final android.widget.ImageButton closeButton;
    public final androidx.appcompat.widget.AppCompatButton doneButton;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.appcompat.widget.AppCompatButton primaryButton;

    public InterstitialViewpagerLayoutBinding(@NonNull androidx.cardview.widget.CardView rootView, androidx.appcompat.widget.AppCompatButton backButton, android.widget.ImageButton closeButton, androidx.appcompat.widget.AppCompatButton doneButton, androidx.viewpager2.widget.ViewPager2 pager, com.google.android.material.tabs.TabLayout tabLayout, androidx.appcompat.widget.AppCompatButton primaryButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.primaryButton = primaryButton;
    }

    @NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }
}
