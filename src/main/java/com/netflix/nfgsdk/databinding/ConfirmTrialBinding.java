/*
 * Exposes the views of the confirm_trial_layout resource as typed fields: headings, an agreement
 * line, a consents container, footer text, and buttons for the primary action, sign out, privacy
 * and terms. A host builds it through the constructor, which copies each argument into the
 * matching final field, and then attaches getRoot's scrolling view. Because every field is final,
 * using a different view after construction means making a new binding.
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

/** View binding of {@code res/layout/confirm_trial_layout.xml}. */
public final class ConfirmTrialBinding implements ViewBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixTextView agree;
    /**
     * A plain LinearLayout container, so it can be passed as the parent to ConsentBinding.inflate
     * with attachToParent set to true.
     */
    public final android.widget.LinearLayout consents;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView footer;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView header;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton primaryButton;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton privacy;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton signOut;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView subHeader;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton terms;

    public ConfirmTrialBinding(@NonNull androidx.core.widget.NestedScrollView rootView, com.netflix.mediaclient.ui.widget.NetflixTextView agree, android.widget.LinearLayout consents, com.netflix.mediaclient.ui.widget.NetflixTextView footer, com.netflix.mediaclient.ui.widget.NetflixTextView header, com.netflix.mediaclient.ui.widget.NetflixTextButton primaryButton, com.netflix.mediaclient.ui.widget.NetflixTextButton privacy, com.netflix.mediaclient.ui.widget.NetflixTextButton signOut, com.netflix.mediaclient.ui.widget.NetflixTextView subHeader, com.netflix.mediaclient.ui.widget.NetflixTextButton terms) {
        this.rootView = rootView;
        this.agree = agree;
        this.consents = consents;
        this.footer = footer;
        this.header = header;
        this.primaryButton = primaryButton;
        this.privacy = privacy;
        this.signOut = signOut;
        this.subHeader = subHeader;
        this.terms = terms;
    }

    /**
     * Narrows ViewBinding's View return type to NestedScrollView, so callers get the scroll
     * methods without a cast.
     */
    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
