/*
 * STAND-IN for reCAPTCHA for Android's RecaptchaResultData (com.google.android.gms.recaptcha), which is not served
 * on Maven Central. This is a stand-in: there is no Google Play services reCAPTCHA service here, so
 * a result carries the blank token the stand-in client gives.
 */
package com.google.android.gms.recaptcha;

public final class RecaptchaResultData {
    private final String tokenResult;

    public RecaptchaResultData(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
