package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/consent_view.xml} that the code uses (a view binding). */
public final class ConsentBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.google.android.material.checkbox.MaterialCheckBox consentCheckbox;
    public final androidx.appcompat.widget.AppCompatTextView consentText;

    public ConsentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.checkbox.MaterialCheckBox consentCheckbox, androidx.appcompat.widget.AppCompatTextView consentText) {
        this.rootView = rootView;
        this.consentCheckbox = consentCheckbox;
        this.consentText = consentText;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.consent_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsentBinding bind(@NonNull View rootView) {
        com.google.android.material.checkbox.MaterialCheckBox consentCheckbox = findChildViewById(rootView, R.id.consent_checkbox);
        if (consentCheckbox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.consent_checkbox)));
        }
        androidx.appcompat.widget.AppCompatTextView consentText = findChildViewById(rootView, R.id.consent_text);
        if (consentText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.consent_text)));
        }
        return new ConsentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, consentCheckbox, consentText);
    }

    /** The first view with [id] below [rootView] (not [rootView] itself), or null. */
    @Nullable
    @SuppressWarnings("unchecked")
    private static <T extends View> T findChildViewById(@NonNull View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
