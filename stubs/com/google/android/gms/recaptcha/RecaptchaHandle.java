/*
 * STAND-IN for reCAPTCHA for Android's RecaptchaHandle (com.google.android.gms.recaptcha), which is not served
 * on Maven Central. This is a stand-in: there is no Google Play services reCAPTCHA service here, so
 * a handle only keeps the site key its session was started with.
 */
package com.google.android.gms.recaptcha;

public final class RecaptchaHandle {
    private final String siteKey;

    public RecaptchaHandle(String siteKey) {
        this.siteKey = siteKey;
    }

    public String getSiteKey() {
        return siteKey;
    }

    @Override
    public String toString() {
        return "RecaptchaHandle(" + siteKey + ")";
    }
}
