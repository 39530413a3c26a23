/*
 * Maps the registration form layout onto typed fields. These are the header texts, email and
 * password inputs with their Material TextInputLayouts and inline error texts, a country picker, a
 * consents container, and the action, help, privacy, back and show-password buttons. inflate
 * builds the view tree and hands its root to bind. bind looks up each of the eighteen child views
 * by id, stops with a NullPointerException naming the first one missing, and only then calls the
 * constructor. RegisterLayoutBinding also calls bind directly on an existing subtree, so the
 * lookups must succeed there too.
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

/** View binding of {@code res/layout/register_form.xml}. */
public final class RegisterFormBinding implements ViewBinding {
    /**
     * The only field annotated non-null. bind fills it by casting the view it was given, so it is
     * that same object.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixTextButton backButton;
    public final android.widget.LinearLayout consents;
    public final com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker countryPicker;
    public final android.widget.LinearLayout emailHolder;
    /**
     * The inline error texts are fields separate from the TextInputLayouts. bind requires both
     * kinds of view to exist, whichever one callers use to show an error.
     */
    public final com.netflix.mediaclient.ui.widget.NetflixTextView emailInlineError;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView footer;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView header;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton loginActionBtn;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton loginActionHelp;
    /**
     * Typed as Material TextInputEditText, and entered text is read from these fields.
     * usernameTextInputLayout and passwordTextInputLayout are distinct objects with their own hint
     * and error API.
     */
    public final com.google.android.material.textfield.TextInputEditText loginEmail;
    public final com.google.android.material.textfield.TextInputEditText loginPassword;
    public final android.widget.LinearLayout passwordHolder;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView passwordInlineError;
    public final com.google.android.material.textfield.TextInputLayout passwordTextInputLayout;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton privacy;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton showPassword;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView subHeader;
    public final com.google.android.material.textfield.TextInputLayout usernameTextInputLayout;

    /**
     * Stores the references in parameter order with no null checks. bind is the path that
     * guarantees every child is non-null, so code that creates an instance directly takes over
     * that duty.
     */
    public RegisterFormBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.netflix.mediaclient.ui.widget.NetflixTextButton backButton, android.widget.LinearLayout consents, com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker countryPicker, android.widget.LinearLayout emailHolder, com.netflix.mediaclient.ui.widget.NetflixTextView emailInlineError, com.netflix.mediaclient.ui.widget.NetflixTextView footer, com.netflix.mediaclient.ui.widget.NetflixTextView header, com.netflix.mediaclient.ui.widget.NetflixTextButton loginActionBtn, com.netflix.mediaclient.ui.widget.NetflixTextButton loginActionHelp, com.google.android.material.textfield.TextInputEditText loginEmail, com.google.android.material.textfield.TextInputEditText loginPassword, android.widget.LinearLayout passwordHolder, com.netflix.mediaclient.ui.widget.NetflixTextView passwordInlineError, com.google.android.material.textfield.TextInputLayout passwordTextInputLayout, com.netflix.mediaclient.ui.widget.NetflixTextButton privacy, com.netflix.mediaclient.ui.widget.NetflixTextButton showPassword, com.netflix.mediaclient.ui.widget.NetflixTextView subHeader, com.google.android.material.textfield.TextInputLayout usernameTextInputLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.consents = consents;
        this.countryPicker = countryPicker;
        this.emailHolder = emailHolder;
        this.emailInlineError = emailInlineError;
        this.footer = footer;
        this.header = header;
        this.loginActionBtn = loginActionBtn;
        this.loginActionHelp = loginActionHelp;
        this.loginEmail = loginEmail;
        this.loginPassword = loginPassword;
        this.passwordHolder = passwordHolder;
        this.passwordInlineError = passwordInlineError;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.privacy = privacy;
        this.showPassword = showPassword;
        this.subHeader = subHeader;
        this.usernameTextInputLayout = usernameTextInputLayout;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates register_form and binds it; attachToParent decides whether the new root is added to
     * parent. Passing true with a null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent's type while leaving attachment to the next step. With a null parent, the root's
        // own layout attributes are not turned into params.
        View root = inflater.inflate(R.layout.register_form, parent, false);
        if (attachToParent) {
            // Added after inflation and before binding. The view tree is fully built either way,
            // so attaching first does not change what bind finds.
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, so lookups stay inside this form even when
        // parent holds other views.
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById to search beneath rootView for the id. The
     * checks run in field order, and the first null aborts the rest. Example: back_button,
     * consents, country_picker, email_holder, email_inline_error and footer are found, but header
     * is missing. The exception text then names the resource of R.id.header, and login_action_btn
     * onward are never looked up.
     */
    @NonNull
    public static RegisterFormBinding bind(@NonNull View rootView) {
        com.netflix.mediaclient.ui.widget.NetflixTextButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
        if (backButton == null) {
            // getResourceName turns the int id into its full package:type/entry name, so the
            // message identifies the view in readable form. It throws Resources.NotFoundException
            // if these resources do not know the id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.back_button)));
        }
        android.widget.LinearLayout consents = ViewBindings.findChildViewById(rootView, R.id.consents);
        if (consents == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.consents)));
        }
        com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker countryPicker = ViewBindings.findChildViewById(rootView, R.id.country_picker);
        if (countryPicker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.country_picker)));
        }
        android.widget.LinearLayout emailHolder = ViewBindings.findChildViewById(rootView, R.id.email_holder);
        if (emailHolder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.email_holder)));
        }
        com.netflix.mediaclient.ui.widget.NetflixTextView emailInlineError = ViewBindings.findChildViewById(rootView, R.id.email_inline_error);
        if (emailInlineError == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.email_inline_error)));
        }
        com.netflix.mediaclient.ui.widget.NetflixTextView footer = ViewBindings.findChildViewById(rootView, R.id.footer);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.footer)));
        }
        com.netflix.mediaclient.ui.widget.NetflixTextView header = ViewBindings.findChildViewById(rootView, R.id.header);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header)));
        }
        com.netflix.mediaclient.ui.widget.NetflixTextButton loginActionBtn = ViewBindings.findChildViewById(rootView, R.id.login_action_btn);
        if (loginActionBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_action_btn)));
        }
        com.netflix.mediaclient.ui.widget.NetflixTextButton loginActionHelp = ViewBindings.findChildViewById(rootView, R.id.login_action_help);
        if (loginActionHelp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_action_help)));
        }
        // The generic result of findChildViewById is assigned to the declared type without a
        // check. A view with this id but another class fails with a ClassCastException at this
        // assignment, not with the missing-view message.
        com.google.android.material.textfield.TextInputEditText loginEmail = ViewBindings.findChildViewById(rootView, R.id.login_email);
        if (loginEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_email)));
        }
        com.google.android.material.textfield.TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, R.id.login_password);
        if (loginPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_password)));
        }
        android.widget.LinearLayout passwordHolder = ViewBindings.findChildViewById(rootView, R.id.password_holder);
        if (passwordHolder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.password_holder)));
        }
        com.netflix.mediaclient.ui.widget.NetflixTextView passwordInlineError = ViewBindings.findChildViewById(rootView, R.id.password_inline_error);
        if (passwordInlineError == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.password_inline_error)));
        }
        com.google.android.material.textfield.TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, R.id.password_text_input_layout);
        if (passwordTextInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.password_text_input_layout)));
        }
        com.netflix.mediaclient.ui.widget.NetflixTextButton privacy = ViewBindings.findChildViewById(rootView, R.id.privacy);
        if (privacy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.privacy)));
        }
        com.netflix.mediaclient.ui.widget.NetflixTextButton showPassword = ViewBindings.findChildViewById(rootView, R.id.show_password);
        if (showPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.show_password)));
        }
        com.netflix.mediaclient.ui.widget.NetflixTextView subHeader = ViewBindings.findChildViewById(rootView, R.id.sub_header);
        if (subHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sub_header)));
        }
        com.google.android.material.textfield.TextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, R.id.username_text_input_layout);
        if (usernameTextInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.username_text_input_layout)));
        }
        // The cast requires rootView to be a ConstraintLayout. Any other root type throws
        // ClassCastException here, after all eighteen lookups have passed.
        return new RegisterFormBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backButton, consents, countryPicker, emailHolder, emailInlineError, footer, header, loginActionBtn, loginActionHelp, loginEmail, loginPassword, passwordHolder, passwordInlineError, passwordTextInputLayout, privacy, showPassword, subHeader, usernameTextInputLayout);
    }
}
