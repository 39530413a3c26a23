package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/register_form.xml} that the code uses (a view binding). */
public final class RegisterFormBinding {
    @NonNull
    public final android.view.View rootView;

    public final androidx.appcompat.widget.AppCompatButton backButton;
    public final android.widget.LinearLayout consents;
    public final android.widget.LinearLayout countryPicker;
    public final android.widget.LinearLayout emailHolder;
    public final androidx.appcompat.widget.AppCompatTextView emailInlineError;
    public final androidx.appcompat.widget.AppCompatTextView footer;
    public final androidx.appcompat.widget.AppCompatTextView header;
    public final androidx.appcompat.widget.AppCompatButton loginActionBtn;
    public final androidx.appcompat.widget.AppCompatButton loginActionHelp;
    public final com.google.android.material.textfield.TextInputEditText loginEmail;
    public final com.google.android.material.textfield.TextInputEditText loginPassword;
    public final android.widget.LinearLayout passwordHolder;
    public final androidx.appcompat.widget.AppCompatTextView passwordInlineError;
    public final com.google.android.material.textfield.TextInputLayout passwordTextInputLayout;
    public final androidx.appcompat.widget.AppCompatButton privacy;
    public final androidx.appcompat.widget.AppCompatButton showPassword;
    public final androidx.appcompat.widget.AppCompatTextView subHeader;
    public final com.google.android.material.textfield.TextInputLayout usernameTextInputLayout;

    public RegisterFormBinding(@NonNull android.view.View rootView, androidx.appcompat.widget.AppCompatButton backButton, android.widget.LinearLayout consents, android.widget.LinearLayout countryPicker, android.widget.LinearLayout emailHolder, androidx.appcompat.widget.AppCompatTextView emailInlineError, androidx.appcompat.widget.AppCompatTextView footer, androidx.appcompat.widget.AppCompatTextView header, androidx.appcompat.widget.AppCompatButton loginActionBtn, androidx.appcompat.widget.AppCompatButton loginActionHelp, com.google.android.material.textfield.TextInputEditText loginEmail, com.google.android.material.textfield.TextInputEditText loginPassword, android.widget.LinearLayout passwordHolder, androidx.appcompat.widget.AppCompatTextView passwordInlineError, com.google.android.material.textfield.TextInputLayout passwordTextInputLayout, androidx.appcompat.widget.AppCompatButton privacy, androidx.appcompat.widget.AppCompatButton showPassword, androidx.appcompat.widget.AppCompatTextView subHeader, com.google.android.material.textfield.TextInputLayout usernameTextInputLayout) {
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

    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.register_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterFormBinding bind(@NonNull View rootView) {
        androidx.appcompat.widget.AppCompatButton backButton = findChildViewById(rootView, R.id.back_button);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.back_button)));
        }
        android.widget.LinearLayout consents = findChildViewById(rootView, R.id.consents);
        if (consents == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.consents)));
        }
        android.widget.LinearLayout countryPicker = findChildViewById(rootView, R.id.country_picker);
        if (countryPicker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.country_picker)));
        }
        android.widget.LinearLayout emailHolder = findChildViewById(rootView, R.id.email_holder);
        if (emailHolder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.email_holder)));
        }
        androidx.appcompat.widget.AppCompatTextView emailInlineError = findChildViewById(rootView, R.id.email_inline_error);
        if (emailInlineError == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.email_inline_error)));
        }
        androidx.appcompat.widget.AppCompatTextView footer = findChildViewById(rootView, R.id.footer);
        if (footer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.footer)));
        }
        androidx.appcompat.widget.AppCompatTextView header = findChildViewById(rootView, R.id.header);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header)));
        }
        androidx.appcompat.widget.AppCompatButton loginActionBtn = findChildViewById(rootView, R.id.login_action_btn);
        if (loginActionBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_action_btn)));
        }
        androidx.appcompat.widget.AppCompatButton loginActionHelp = findChildViewById(rootView, R.id.login_action_help);
        if (loginActionHelp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_action_help)));
        }
        com.google.android.material.textfield.TextInputEditText loginEmail = findChildViewById(rootView, R.id.login_email);
        if (loginEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_email)));
        }
        com.google.android.material.textfield.TextInputEditText loginPassword = findChildViewById(rootView, R.id.login_password);
        if (loginPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_password)));
        }
        android.widget.LinearLayout passwordHolder = findChildViewById(rootView, R.id.password_holder);
        if (passwordHolder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.password_holder)));
        }
        androidx.appcompat.widget.AppCompatTextView passwordInlineError = findChildViewById(rootView, R.id.password_inline_error);
        if (passwordInlineError == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.password_inline_error)));
        }
        com.google.android.material.textfield.TextInputLayout passwordTextInputLayout = findChildViewById(rootView, R.id.password_text_input_layout);
        if (passwordTextInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.password_text_input_layout)));
        }
        androidx.appcompat.widget.AppCompatButton privacy = findChildViewById(rootView, R.id.privacy);
        if (privacy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.privacy)));
        }
        androidx.appcompat.widget.AppCompatButton showPassword = findChildViewById(rootView, R.id.show_password);
        if (showPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.show_password)));
        }
        androidx.appcompat.widget.AppCompatTextView subHeader = findChildViewById(rootView, R.id.sub_header);
        if (subHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sub_header)));
        }
        com.google.android.material.textfield.TextInputLayout usernameTextInputLayout = findChildViewById(rootView, R.id.username_text_input_layout);
        if (usernameTextInputLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.username_text_input_layout)));
        }
        return new RegisterFormBinding((android.view.View) rootView, backButton, consents, countryPicker, emailHolder, emailInlineError, footer, header, loginActionBtn, loginActionHelp, loginEmail, loginPassword, passwordHolder, passwordInlineError, passwordTextInputLayout, privacy, showPassword, subHeader, usernameTextInputLayout);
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
