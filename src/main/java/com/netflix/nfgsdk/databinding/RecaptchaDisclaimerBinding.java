package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/recaptcha_disclaimer.xml} that the code uses (a view binding). */
public final class RecaptchaDisclaimerBinding {
    @NonNull
    public final android.view.View rootView;

    public final androidx.appcompat.widget.AppCompatTextView recaptchaInfo;
    public final androidx.appcompat.widget.AppCompatButton recaptchaNotbot;

    public RecaptchaDisclaimerBinding(@NonNull android.view.View rootView, androidx.appcompat.widget.AppCompatTextView recaptchaInfo, androidx.appcompat.widget.AppCompatButton recaptchaNotbot) {
        this.rootView = rootView;
        this.recaptchaInfo = recaptchaInfo;
        this.recaptchaNotbot = recaptchaNotbot;
    }

    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }
}
