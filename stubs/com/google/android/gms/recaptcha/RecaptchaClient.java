/*
 * STAND-IN for reCAPTCHA for Android's RecaptchaClient (com.google.android.gms.recaptcha), which is not served
 * on Maven Central. This is a stand-in: there is no Google Play services reCAPTCHA service here, so
 * its one implementation (Recaptcha.getClient) answers with a blank token.
 */
package com.google.android.gms.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaClient {
    /** Starts a session for the site key; the task gives its handle. */
    Task<RecaptchaHandle> init(String siteKey);

    /** Asks a token for the action in the session; the task gives the result. */
    Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action);

    /** Ends the session; the task gives true once it is ended. */
    Task<Boolean> close(RecaptchaHandle handle);
}
