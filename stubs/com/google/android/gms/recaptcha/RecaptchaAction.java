/*
 * STAND-IN for reCAPTCHA for Android's RecaptchaAction (com.google.android.gms.recaptcha), which is not served
 * on Maven Central. This is a stand-in: there is no Google Play services reCAPTCHA service here, so
 * an action only keeps its name.
 */
package com.google.android.gms.recaptcha;

public final class RecaptchaAction {
    private final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
