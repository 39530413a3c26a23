/*
 * Reacts to each boolean from a collected flow by checking the view model's loading flag and its
 * saved auth flow at that moment. If all the conditions hold, it posts a success-finish event to
 * the view model's navigation stream.
 */
package com.netflix.mediaclient.ui.auth

import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts [SdkAuthViewModel.Event.FinishWithSuccess] when a true value arrives while nothing is loading and the saved
 * auth flow is [SdkAuthViewModel.AuthFlow.WELCOME], [SdkAuthViewModel.AuthFlow.LOGIN], [SdkAuthViewModel.AuthFlow.REGISTER]
 * or [SdkAuthViewModel.AuthFlow.WEB_BROWSER].
 */
internal class FinishOnSuccessCollector(private val model: SdkAuthViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A missing key gives null, which matches no flow, so nothing is posted. A value of
        // another type makes the cast throw ClassCastException. WEB_BROWSER is matched with is
        // because it carries a value, while the other flows are compared by equality.
        val flow = model.savedState[authFlowKey] as SdkAuthViewModel.AuthFlow?
        if (!model.loading.get() && value && (flow == SdkAuthViewModel.AuthFlow.WELCOME || flow == SdkAuthViewModel.AuthFlow.LOGIN ||
                    flow == SdkAuthViewModel.AuthFlow.REGISTER || flow is SdkAuthViewModel.AuthFlow.WEB_BROWSER)
        ) {
            model.navigateTo.postValue(SdkAuthViewModel.Event.FinishWithSuccess)
        }
    }

    public companion object {
        private lateinit var authFlowKey: String

        public fun initStrings(again: Boolean = false) {
            if (again) initStrings(false)
            authFlowKey = SdkAuthActivity.decodeString("")
        }

        init {
            initStrings()
        }
    }
}
