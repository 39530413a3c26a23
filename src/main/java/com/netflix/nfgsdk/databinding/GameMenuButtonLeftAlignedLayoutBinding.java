/*
 * Holds typed references to a header text view and a profile icon image for the left-aligned game
 * menu button layout. Its root is typed as a plain View, so getRoot gives no container-specific
 * methods without a cast.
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

/** View binding of {@code res/layout/game_menu_button_left_aligned_layout.xml}. */
public final class GameMenuButtonLeftAlignedLayoutBinding implements ViewBinding {
    /**
     * Plain View type: the binding makes no assumption about which container the layout uses as
     * its root.
     */
    @NonNull
    public final android.view.View rootView;

    public final android.widget.TextView messageHeader;
    public final android.widget.ImageView profileIconImageView;

    public GameMenuButtonLeftAlignedLayoutBinding(@NonNull android.view.View rootView, android.widget.TextView messageHeader, android.widget.ImageView profileIconImageView) {
        this.rootView = rootView;
        this.messageHeader = messageHeader;
        this.profileIconImageView = profileIconImageView;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }
}
