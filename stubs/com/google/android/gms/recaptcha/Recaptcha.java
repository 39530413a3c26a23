/*
 * STAND-IN for reCAPTCHA for Android's Recaptcha (com.google.android.gms.recaptcha), which is not served
 * on Maven Central. This is a stand-in: there is no Google Play services reCAPTCHA service here, so
 * the client it gives checks nothing and answers with a blank token, through the gms
 * Task API (play-services-tasks), so that the sign-in flow that asks for one goes on.
 */
package com.google.android.gms.recaptcha;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Activity activity) {
        return new RecaptchaClient() {
            @Override
            public Task<RecaptchaHandle> init(String siteKey) {
                return Tasks.forResult(new RecaptchaHandle(siteKey));
            }

            @Override
            public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
                // No service to ask for a token: the result carries a blank one.
                return Tasks.forResult(new RecaptchaResultData(""));
            }

            @Override
            public Task<Boolean> close(RecaptchaHandle handle) {
                return Tasks.forResult(true);
            }
        };
    }
}
