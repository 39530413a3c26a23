package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/confirm_trial_layout.xml} that the code uses (a view binding). */
public final class ConfirmTrialBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    public final androidx.appcompat.widget.AppCompatTextView agree;
    public final android.widget.LinearLayout consents;
    public final androidx.appcompat.widget.AppCompatTextView footer;
    public final androidx.appcompat.widget.AppCompatTextView header;
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    public final androidx.appcompat.widget.AppCompatButton privacy;
    public final androidx.appcompat.widget.AppCompatButton signOut;
    public final androidx.appcompat.widget.AppCompatTextView subHeader;
    public final androidx.appcompat.widget.AppCompatButton terms;

    public ConfirmTrialBinding(@NonNull androidx.core.widget.NestedScrollView rootView, androidx.appcompat.widget.AppCompatTextView agree, android.widget.LinearLayout consents, androidx.appcompat.widget.AppCompatTextView footer, androidx.appcompat.widget.AppCompatTextView header, androidx.appcompat.widget.AppCompatButton primaryButton, androidx.appcompat.widget.AppCompatButton privacy, androidx.appcompat.widget.AppCompatButton signOut, androidx.appcompat.widget.AppCompatTextView subHeader, androidx.appcompat.widget.AppCompatButton terms) {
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

    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
