/*
 * Binds the reCAPTCHA disclaimer, an info text and a button, under a root typed as a plain View.
 * The constructor stores the references without checks, and getRoot returns that root.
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

/** View binding of {@code res/layout/recaptcha_disclaimer.xml}. */
public final class RecaptchaDisclaimerBinding implements ViewBinding {
    /**
     * Typed as View rather than a concrete layout, so callers that need layout methods must cast
     * it.
     */
    @NonNull
    public final android.view.View rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixTextView recaptchaInfo;
    /**
     * Declared as a button rather than plain text, so it can take a click listener.
     */
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton recaptchaNotbot;

    public RecaptchaDisclaimerBinding(@NonNull android.view.View rootView, com.netflix.mediaclient.ui.widget.NetflixTextView recaptchaInfo, com.netflix.mediaclient.ui.widget.NetflixTextButton recaptchaNotbot) {
        this.rootView = rootView;
        this.recaptchaInfo = recaptchaInfo;
        this.recaptchaNotbot = recaptchaNotbot;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }
}
