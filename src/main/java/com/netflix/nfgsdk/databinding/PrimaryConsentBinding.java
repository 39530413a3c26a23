/*
 * Pairs the consent checkbox with its text view under a ConstraintLayout root, so a consent row
 * can be read and labeled through two fields. The constructor stores references only, and getRoot
 * returns the root.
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

/** View binding of {@code res/layout/primary_consent_view.xml}. */
public final class PrimaryConsentBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * The checked state is read from this Material checkbox view itself, because the binding keeps
     * no copy of it.
     */
    public final com.google.android.material.checkbox.MaterialCheckBox consentCheckbox;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView consentText;

    public PrimaryConsentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.checkbox.MaterialCheckBox consentCheckbox, com.netflix.mediaclient.ui.widget.NetflixTextView consentText) {
        this.rootView = rootView;
        this.consentCheckbox = consentCheckbox;
        this.consentText = consentText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
