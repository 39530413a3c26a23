package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/primary_consent_view.xml} that the code uses (a view binding). */
public final class PrimaryConsentBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.google.android.material.checkbox.MaterialCheckBox consentCheckbox;
    public final androidx.appcompat.widget.AppCompatTextView consentText;

    public PrimaryConsentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.checkbox.MaterialCheckBox consentCheckbox, androidx.appcompat.widget.AppCompatTextView consentText) {
        this.rootView = rootView;
        this.consentCheckbox = consentCheckbox;
        this.consentText = consentText;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
