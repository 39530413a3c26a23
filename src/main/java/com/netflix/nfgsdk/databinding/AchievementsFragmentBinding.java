/*
 * Gives typed access to the views of the achievements_fragment layout: a count label, a back
 * button, three Epoxy recycler lists, an offline group and a title container. Two of its fields
 * are themselves ListTitleBinding instances, so the titles' views are reached through
 * listTitleLocked and listTitleUnlocked rather than directly. The constructor stores every
 * reference unchanged, and getRoot exposes the scrolling root.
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

/** View binding of {@code res/layout/achievements_fragment.xml}. */
public final class AchievementsFragmentBinding implements ViewBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixTextView achievementCount;
    public final com.airbnb.epoxy.EpoxyRecyclerView allAchievementsRecyclerView;
    public final com.netflix.mediaclient.ui.widget.NetflixImageView backButton;
    /**
     * Nested binding rather than a plain view; the locked heading's widgets are reached through
     * its own fields or its getRoot.
     */
    public final ListTitleBinding listTitleLocked;
    public final ListTitleBinding listTitleUnlocked;
    public final com.airbnb.epoxy.EpoxyRecyclerView lockedAchievementsRecyclerView;
    public final android.widget.LinearLayout offlineGroup;
    public final android.widget.FrameLayout sublistTitlesContainer;
    public final com.airbnb.epoxy.EpoxyRecyclerView unlockedAchievementsRecyclerView;

    /**
     * Takes the ten references in the order the fields are declared and does no checks, so a null
     * passed here shows up only when a caller dereferences that field.
     */
    public AchievementsFragmentBinding(@NonNull androidx.core.widget.NestedScrollView rootView, com.netflix.mediaclient.ui.widget.NetflixTextView achievementCount, com.airbnb.epoxy.EpoxyRecyclerView allAchievementsRecyclerView, com.netflix.mediaclient.ui.widget.NetflixImageView backButton, ListTitleBinding listTitleLocked, ListTitleBinding listTitleUnlocked, com.airbnb.epoxy.EpoxyRecyclerView lockedAchievementsRecyclerView, android.widget.LinearLayout offlineGroup, android.widget.FrameLayout sublistTitlesContainer, com.airbnb.epoxy.EpoxyRecyclerView unlockedAchievementsRecyclerView) {
        this.rootView = rootView;
        this.achievementCount = achievementCount;
        this.allAchievementsRecyclerView = allAchievementsRecyclerView;
        this.backButton = backButton;
        this.listTitleLocked = listTitleLocked;
        this.listTitleUnlocked = listTitleUnlocked;
        this.lockedAchievementsRecyclerView = lockedAchievementsRecyclerView;
        this.offlineGroup = offlineGroup;
        this.sublistTitlesContainer = sublistTitlesContainer;
        this.unlockedAchievementsRecyclerView = unlockedAchievementsRecyclerView;
    }

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
