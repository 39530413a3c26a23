/*
 * Holds direct references to the views of the account_found_layout resource, so callers reach the
 * header, the sub-header and two buttons without repeated lookups. The class is built only through
 * its public constructor, which stores whatever references it receives, and getRoot hands back the
 * scrolling root that a host attaches to the screen.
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

/** View binding of {@code res/layout/account_found_layout.xml}. */
public final class AccountFoundLayoutBinding implements ViewBinding {
    /**
     * Outermost view of the layout. getRoot returns it, so it is the view a host adds to its
     * hierarchy.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixTextView header;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton primaryButton;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton signOut;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView subHeader;

    public AccountFoundLayoutBinding(@NonNull androidx.core.widget.NestedScrollView rootView, com.netflix.mediaclient.ui.widget.NetflixTextView header, com.netflix.mediaclient.ui.widget.NetflixTextButton primaryButton, com.netflix.mediaclient.ui.widget.NetflixTextButton signOut, com.netflix.mediaclient.ui.widget.NetflixTextView subHeader) {
        this.rootView = rootView;
        this.header = header;
        this.primaryButton = primaryButton;
        this.signOut = signOut;
        this.subHeader = subHeader;
    }

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
