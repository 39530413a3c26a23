/*
 * Holds typed references to the login_form layout's widgets. These are email and password inputs
 * with their Material wrappers, holders and inline errors, a country flag picker, and buttons for
 * login, forgot password, help, register and show password. It also covers a recaptcha disclaimer
 * with its call-to-action and a trial sidebar with a description and divider. LoginLayoutBinding
 * nests it as its loginForm field. Like most bindings here it offers only the constructor and
 * getRoot, and every field is final, so it is built once with all nineteen child references.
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

/** View binding of {@code res/layout/login_form.xml}. */
public final class LoginFormBinding implements ViewBinding {
    /**
     * The root is typed as a plain View, so getRoot gives no container methods without a cast.
     */
    @NonNull
    public final android.view.View rootView;

    public final com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker countryPicker;
    public final android.widget.LinearLayout emailHolder;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView emailInlineError;
    /**
     * Container field of ConstraintLayout type, stored next to loginTrialDescription and
     * loginTrialDivider, which are typed as a text view and a plain View.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout krakenLoginTrialSidebar;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton loginActionBtn;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton loginActionForgotPass;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton loginActionHelp;
    /**
     * Email input. usernameTextInputLayout is the TextInputLayout type, whose API carries hint and
     * error display, and it is held apart from this field.
     */
    public final com.google.android.material.textfield.TextInputEditText loginEmail;
    public final com.google.android.material.textfield.TextInputEditText loginPassword;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView loginTrialDescription;
    /**
     * Typed as a plain View, so only View methods such as visibility and layout are available
     * without a cast.
     */
    public final android.view.View loginTrialDivider;
    public final android.widget.LinearLayout passwordHolder;
    /**
     * Inline error text for the password input, a text view held apart from
     * passwordTextInputLayout's own error API.
     */
    public final com.netflix.mediaclient.ui.widget.NetflixTextView passwordInlineError;
    public final com.google.android.material.textfield.TextInputLayout passwordTextInputLayout;
    public final com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer recaptchaDisclaimer;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton recaptchaDisclaimerCta;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton registerActionBtn;
    /**
     * A NetflixTextButton rather than a checkable widget type.
     */
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton showPassword;
    public final com.google.android.material.textfield.TextInputLayout usernameTextInputLayout;

    /**
     * Nineteen child arguments follow rootView in field declaration order. Several share a type,
     * so mixing up two of the same type still compiles.
     */
    public LoginFormBinding(@NonNull android.view.View rootView, com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker countryPicker, android.widget.LinearLayout emailHolder, com.netflix.mediaclient.ui.widget.NetflixTextView emailInlineError, androidx.constraintlayout.widget.ConstraintLayout krakenLoginTrialSidebar, com.netflix.mediaclient.ui.widget.NetflixTextButton loginActionBtn, com.netflix.mediaclient.ui.widget.NetflixTextButton loginActionForgotPass, com.netflix.mediaclient.ui.widget.NetflixTextButton loginActionHelp, com.google.android.material.textfield.TextInputEditText loginEmail, com.google.android.material.textfield.TextInputEditText loginPassword, com.netflix.mediaclient.ui.widget.NetflixTextView loginTrialDescription, android.view.View loginTrialDivider, android.widget.LinearLayout passwordHolder, com.netflix.mediaclient.ui.widget.NetflixTextView passwordInlineError, com.google.android.material.textfield.TextInputLayout passwordTextInputLayout, com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer recaptchaDisclaimer, com.netflix.mediaclient.ui.widget.NetflixTextButton recaptchaDisclaimerCta, com.netflix.mediaclient.ui.widget.NetflixTextButton registerActionBtn, com.netflix.mediaclient.ui.widget.NetflixTextButton showPassword, com.google.android.material.textfield.TextInputLayout usernameTextInputLayout) {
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

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }
}
