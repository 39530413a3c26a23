/*
 * Wraps the achievement_count layout, a card root with one text view inside, and gives callers
 * typed access to both. The constructor stores the three references as given, and getRoot returns
 * the card that is placed in a parent.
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

/** View binding of {@code res/layout/achievement_count.xml}. */
public final class AchievementCountBinding implements ViewBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixTextView achievementCount;
    /**
     * Typed separately from rootView and filled from its own constructor argument; nothing here
     * ties the two together.
     */
    public final com.google.android.material.card.MaterialCardView achievementCountCard;

    public AchievementCountBinding(@NonNull com.google.android.material.card.MaterialCardView rootView, com.netflix.mediaclient.ui.widget.NetflixTextView achievementCount, com.google.android.material.card.MaterialCardView achievementCountCard) {
        this.rootView = rootView;
        this.achievementCount = achievementCount;
        this.achievementCountCard = achievementCountCard;
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }
}
