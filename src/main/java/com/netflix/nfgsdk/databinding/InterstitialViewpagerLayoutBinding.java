/*
 * Gives typed access to the interstitial_viewpager_layout: a ViewPager2 with a TabLayout, plus
 * back, close, done and primary buttons, all inside a card root. The constructor copies each
 * reference, and getRoot returns the CardView. Nothing in this class links the tabs to the pages.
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

/** View binding of {@code res/layout/interstitial_viewpager_layout.xml}. */
public final class InterstitialViewpagerLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.cardview.widget.CardView rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixTextButton backButton;
    /**
     * The close control is a plain ImageButton, while back, done and primary are NetflixTextButton
     * instances.
     */
    public final android.widget.ImageButton closeButton;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton doneButton;
    /**
     * ViewPager2 pages through adapter items; this binding only holds the reference and sets no
     * adapter.
     */
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton primaryButton;

    public InterstitialViewpagerLayoutBinding(@NonNull androidx.cardview.widget.CardView rootView, com.netflix.mediaclient.ui.widget.NetflixTextButton backButton, android.widget.ImageButton closeButton, com.netflix.mediaclient.ui.widget.NetflixTextButton doneButton, androidx.viewpager2.widget.ViewPager2 pager, com.google.android.material.tabs.TabLayout tabLayout, com.netflix.mediaclient.ui.widget.NetflixTextButton primaryButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.doneButton = doneButton;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public androidx.cardview.widget.CardView getRoot() {
        return rootView;
    }
}
