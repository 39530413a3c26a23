/*
 * Binds the consent_view layout, a constraint root holding a checkbox and its text, and unlike
 * most bindings here it can create itself. inflate builds the view tree and hands it to bind. bind
 * looks up both children by ID, fails fast if either is missing, and then calls the constructor
 * with the root cast to ConstraintLayout.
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

/** View binding of {@code res/layout/consent_view.xml}. */
public final class ConsentBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.google.android.material.checkbox.MaterialCheckBox consentCheckbox;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView consentText;

    public ConsentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.checkbox.MaterialCheckBox consentCheckbox, com.netflix.mediaclient.ui.widget.NetflixTextView consentText) {
        this.rootView = rootView;
        this.consentCheckbox = consentCheckbox;
        this.consentText = consentText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the returned view is the layout root itself and
        // not the parent; it is added by hand below when requested. If attachToParent is true and
        // parent is null, addView throws.
        View root = inflater.inflate(R.layout.consent_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsentBinding bind(@NonNull View rootView) {
        // The checkbox is looked up first, so when both children are missing the exception names
        // consent_checkbox.
        com.google.android.material.checkbox.MaterialCheckBox consentCheckbox = ViewBindings.findChildViewById(rootView, R.id.consent_checkbox);
        if (consentCheckbox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.consent_checkbox)));
        }
        com.netflix.mediaclient.ui.widget.NetflixTextView consentText = ViewBindings.findChildViewById(rootView, R.id.consent_text);
        if (consentText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.consent_text)));
        }
        // A root that is not a ConstraintLayout fails here with a ClassCastException.
        return new ConsentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, consentCheckbox, consentText);
    }
}
