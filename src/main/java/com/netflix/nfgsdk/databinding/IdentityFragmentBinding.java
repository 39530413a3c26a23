package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/identity_fragment.xml} that the code uses (a view binding). */
public final class IdentityFragmentBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    public final androidx.appcompat.widget.AppCompatButton handleCreationButton;
    public final androidx.appcompat.widget.AppCompatTextView handleDesc;
    public final android.widget.LinearLayout handleEntryContainer;
    public final androidx.appcompat.widget.AppCompatTextView handleHelperText;
    public final com.google.android.material.textfield.TextInputEditText handleInputField;
    public final androidx.appcompat.widget.AppCompatTextView handleTextCounter;
    public final com.google.android.material.textfield.TextInputLayout handleTextInputLayout;
    public final androidx.appcompat.widget.AppCompatTextView handleTitle;
    public final androidx.appcompat.widget.Toolbar handleToolbar;
    public final androidx.appcompat.widget.AppCompatButton learnMoreButton;
    public final android.widget.ProgressBar loadingIndicator;
    public final android.widget.ProgressBar loadingView;
    public final androidx.appcompat.widget.AppCompatImageButton suggestHandleButton;

    public IdentityFragmentBinding(@NonNull androidx.core.widget.NestedScrollView rootView, androidx.appcompat.widget.AppCompatButton handleCreationButton, androidx.appcompat.widget.AppCompatTextView handleDesc, android.widget.LinearLayout handleEntryContainer, androidx.appcompat.widget.AppCompatTextView handleHelperText, com.google.android.material.textfield.TextInputEditText handleInputField, androidx.appcompat.widget.AppCompatTextView handleTextCounter, com.google.android.material.textfield.TextInputLayout handleTextInputLayout, androidx.appcompat.widget.AppCompatTextView handleTitle, androidx.appcompat.widget.Toolbar handleToolbar, androidx.appcompat.widget.AppCompatButton learnMoreButton, android.widget.ProgressBar loadingIndicator, android.widget.ProgressBar loadingView, androidx.appcompat.widget.AppCompatImageButton suggestHandleButton) {
        this.rootView = rootView;
        this.handleCreationButton = handleCreationButton;
        this.handleDesc = handleDesc;
        this.handleEntryContainer = handleEntryContainer;
        this.handleHelperText = handleHelperText;
        this.handleInputField = handleInputField;
        this.handleTextCounter = handleTextCounter;
        this.handleTextInputLayout = handleTextInputLayout;
        this.handleTitle = handleTitle;
        this.handleToolbar = handleToolbar;
        this.learnMoreButton = learnMoreButton;
        this.loadingIndicator = loadingIndicator;
        this.loadingView = loadingView;
        this.suggestHandleButton = suggestHandleButton;
    }

    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
