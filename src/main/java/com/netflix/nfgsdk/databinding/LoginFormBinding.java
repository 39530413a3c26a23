package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/login_form.xml} that the code uses (a view binding). */
public final class LoginFormBinding {
    @NonNull
    public final android.view.View rootView;

    public final android.widget.LinearLayout countryPicker;
    public final android.widget.LinearLayout emailHolder;
    public final androidx.appcompat.widget.AppCompatTextView emailInlineError;
    public final androidx.constraintlayout.widget.ConstraintLayout krakenLoginTrialSidebar;
    public final androidx.appcompat.widget.AppCompatButton loginActionBtn;
    public final androidx.appcompat.widget.AppCompatButton loginActionForgotPass;
    public final androidx.appcompat.widget.AppCompatButton loginActionHelp;
    public final com.google.android.material.textfield.TextInputEditText loginEmail;
    public final com.google.android.material.textfield.TextInputEditText loginPassword;
    public final androidx.appcompat.widget.AppCompatTextView loginTrialDescription;
    public final android.view.View loginTrialDivider;
    public final android.widget.LinearLayout passwordHolder;
    public final androidx.appcompat.widget.AppCompatTextView passwordInlineError;
    public final com.google.android.material.textfield.TextInputLayout passwordTextInputLayout;
    public final android.widget.LinearLayout recaptchaDisclaimer;
    public final androidx.appcompat.widget.AppCompatButton recaptchaDisclaimerCta;
    public final androidx.appcompat.widget.AppCompatButton registerActionBtn;
    public final androidx.appcompat.widget.AppCompatButton showPassword;
    public final com.google.android.material.textfield.TextInputLayout usernameTextInputLayout;

    public LoginFormBinding(@NonNull android.view.View rootView, android.widget.LinearLayout countryPicker, android.widget.LinearLayout emailHolder, androidx.appcompat.widget.AppCompatTextView emailInlineError, androidx.constraintlayout.widget.ConstraintLayout krakenLoginTrialSidebar, androidx.appcompat.widget.AppCompatButton loginActionBtn, androidx.appcompat.widget.AppCompatButton loginActionForgotPass, androidx.appcompat.widget.AppCompatButton loginActionHelp, com.google.android.material.textfield.TextInputEditText loginEmail, com.google.android.material.textfield.TextInputEditText loginPassword, androidx.appcompat.widget.AppCompatTextView loginTrialDescription, android.view.View loginTrialDivider, android.widget.LinearLayout passwordHolder, androidx.appcompat.widget.AppCompatTextView passwordInlineError, com.google.android.material.textfield.TextInputLayout passwordTextInputLayout, android.widget.LinearLayout recaptchaDisclaimer, androidx.appcompat.widget.AppCompatButton recaptchaDisclaimerCta, androidx.appcompat.widget.AppCompatButton registerActionBtn, androidx.appcompat.widget.AppCompatButton showPassword, com.google.android.material.textfield.TextInputLayout usernameTextInputLayout) {
        this.rootView = rootView;
        this.countryPicker = countryPicker;
        this.emailHolder = emailHolder;
        this.emailInlineError = emailInlineError;
        this.krakenLoginTrialSidebar = krakenLoginTrialSidebar;
        this.loginActionBtn = loginActionBtn;
        this.loginActionForgotPass = loginActionForgotPass;
        this.loginActionHelp = loginActionHelp;
        this.loginEmail = loginEmail;
        this.loginPassword = loginPassword;
        this.loginTrialDescription = loginTrialDescription;
        this.loginTrialDivider = loginTrialDivider;
        this.passwordHolder = passwordHolder;
        this.passwordInlineError = passwordInlineError;
        this.passwordTextInputLayout = passwordTextInputLayout;
        this.recaptchaDisclaimer = recaptchaDisclaimer;
        this.recaptchaDisclaimerCta = recaptchaDisclaimerCta;
        this.registerActionBtn = registerActionBtn;
        this.showPassword = showPassword;
        this.usernameTextInputLayout = usernameTextInputLayout;
    }

    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }
}
