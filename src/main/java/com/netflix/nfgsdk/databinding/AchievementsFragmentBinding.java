package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/achievements_fragment.xml} that the code uses (a view binding). */
public final class AchievementsFragmentBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    public final androidx.appcompat.widget.AppCompatTextView achievementCount;
    public final com.airbnb.epoxy.EpoxyRecyclerView allAchievementsRecyclerView;
    public final com.netflix.mediaclient.ui.widget.NetflixImageView backButton;
    public final ListTitleBinding listTitleLocked;
    public final ListTitleBinding listTitleUnlocked;
    public final com.airbnb.epoxy.EpoxyRecyclerView lockedAchievementsRecyclerView;
    public final android.widget.LinearLayout offlineGroup;
    public final android.widget.FrameLayout sublistTitlesContainer;
    public final com.airbnb.epoxy.EpoxyRecyclerView unlockedAchievementsRecyclerView;

    public AchievementsFragmentBinding(@NonNull androidx.core.widget.NestedScrollView rootView, androidx.appcompat.widget.AppCompatTextView achievementCount, com.airbnb.epoxy.EpoxyRecyclerView allAchievementsRecyclerView, com.netflix.mediaclient.ui.widget.NetflixImageView backButton, ListTitleBinding listTitleLocked, ListTitleBinding listTitleUnlocked, com.airbnb.epoxy.EpoxyRecyclerView lockedAchievementsRecyclerView, android.widget.LinearLayout offlineGroup, android.widget.FrameLayout sublistTitlesContainer, com.airbnb.epoxy.EpoxyRecyclerView unlockedAchievementsRecyclerView) {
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

    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
