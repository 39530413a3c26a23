/*
 * Collects the views of the identity_fragment layout used to create a handle: a title and
 * description, a text input with its layout, helper text and a character counter, a suggest
 * button, a creation button, a learn-more button, a toolbar and two progress bars. The constructor
 * sets every field once, and none can be reassigned because all are final. getRoot returns the
 * scrolling root. The class offers only its constructor, so the instance must be assembled by code
 * that already holds the views.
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

/** View binding of {@code res/layout/identity_fragment.xml}. */
public final class IdentityFragmentBinding implements ViewBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixTextButton handleCreationButton;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView handleDesc;
    public final android.widget.LinearLayout handleEntryContainer;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView handleHelperText;
    /**
     * The editable field. handleTextInputLayout is the Material TextInputLayout wrapper, so text
     * is read from this field while error and hint display belong to the wrapper's API.
     */
    public final com.google.android.material.textfield.TextInputEditText handleInputField;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView handleTextCounter;
    public final com.google.android.material.textfield.TextInputLayout handleTextInputLayout;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView handleTitle;
    public final androidx.appcompat.widget.Toolbar handleToolbar;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton learnMoreButton;
    /**
     * Two separate ProgressBar fields, loadingIndicator and loadingView, each filled from its own
     * constructor argument.
     */
    public final android.widget.ProgressBar loadingIndicator;
    public final android.widget.ProgressBar loadingView;
    public final androidx.appcompat.widget.AppCompatImageButton suggestHandleButton;

    /**
     * Fourteen arguments in declaration order. Several share a type, so swapping two of the same
     * type still compiles but binds the wrong views.
     */
    public IdentityFragmentBinding(@NonNull androidx.core.widget.NestedScrollView rootView, com.netflix.mediaclient.ui.widget.NetflixTextButton handleCreationButton, com.netflix.mediaclient.ui.widget.NetflixTextView handleDesc, android.widget.LinearLayout handleEntryContainer, com.netflix.mediaclient.ui.widget.NetflixTextView handleHelperText, com.google.android.material.textfield.TextInputEditText handleInputField, com.netflix.mediaclient.ui.widget.NetflixTextView handleTextCounter, com.google.android.material.textfield.TextInputLayout handleTextInputLayout, com.netflix.mediaclient.ui.widget.NetflixTextView handleTitle, androidx.appcompat.widget.Toolbar handleToolbar, com.netflix.mediaclient.ui.widget.NetflixTextButton learnMoreButton, android.widget.ProgressBar loadingIndicator, android.widget.ProgressBar loadingView, androidx.appcompat.widget.AppCompatImageButton suggestHandleButton) {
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

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
