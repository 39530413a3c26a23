/*
 * Binds the list_title layout, whose root is itself a text view. AchievementsFragmentBinding nests
 * two instances of it for its locked and unlocked headings. The constructor stores both
 * references.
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

/** View binding of {@code res/layout/list_title.xml}. */
public final class ListTitleBinding implements ViewBinding {
    @NonNull
    public final com.netflix.mediaclient.ui.widget.NetflixTextView rootView;

    /**
     * Separate field of the same type as rootView; the constructor does not require the two to be
     * different objects.
     */
    public final com.netflix.mediaclient.ui.widget.NetflixTextView title;

    public ListTitleBinding(@NonNull com.netflix.mediaclient.ui.widget.NetflixTextView rootView, com.netflix.mediaclient.ui.widget.NetflixTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public com.netflix.mediaclient.ui.widget.NetflixTextView getRoot() {
        return rootView;
    }
}
