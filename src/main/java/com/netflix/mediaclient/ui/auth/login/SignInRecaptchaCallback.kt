/*
 * Completes a sign-in once the recaptcha result arrives. It builds password login parameters from
 * the fragment's recorded email and country values, the password captured at validation, and the
 * recaptcha token, response time and error, then hands them to the shared view model and ends the
 * login view's QoE navigation.
 */
package com.netflix.mediaclient.ui.auth.login

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.RecaptchaManager
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.impl.NetworkQoeProvider

internal class SignInRecaptchaCallback(private val fragment: LoginDialogFragment, private val password: String) :
    RecaptchaManager.RecaptchaResponseCallback {

    override fun onRecaptchaResponse(result: RecaptchaManager.RecaptchaResponse) {
        fragment.viewModel.login(
            LoginParams.PasswordLoginParams(
                fragment.email!!,
                password,
                fragment.formattedCountryCode,
                fragment.countryIsoCode,
                false,
                result.responseTime,
                result.token,
                result.error
            )
        )
        val qoeProvider = QoeManager.getInstance()
        (qoeProvider as NetworkQoeProvider?)?.navigationSession?.let {
            it.endNavigation(fragment.activity as NetflixActivity, AppView.login)
        }
    }
}
