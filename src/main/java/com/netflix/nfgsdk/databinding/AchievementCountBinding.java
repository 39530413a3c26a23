package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/achievement_count.xml} that the code uses (a view binding). */
public final class AchievementCountBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView rootView;

    public final androidx.appcompat.widget.AppCompatTextView achievementCount;
    public final com.google.android.material.card.MaterialCardView achievementCountCard;

    public AchievementCountBinding(@NonNull com.google.android.material.card.MaterialCardView rootView, androidx.appcompat.widget.AppCompatTextView achievementCount, com.google.android.material.card.MaterialCardView achievementCountCard) {
        this.rootView = rootView;
        this.achievementCount = achievementCount;
        this.achievementCountCard = achievementCountCard;
    }

    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }
}
