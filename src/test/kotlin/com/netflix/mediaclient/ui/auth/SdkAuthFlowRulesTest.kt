package com.netflix.mediaclient.ui.auth

import android.os.Looper
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.AuthFlow
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel.Event
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import example.ExampleGameApplication
import example.jobs.SdkFromStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J6 rules: which page of the auth flow (or which error) [SdkAuthViewModel] chooses for each answer of the stand-in,
 * through the view model of the flow's activity as the SDK opens it. The branches the screen tests take
 * (AuthScreensTest: the first page, a sign-in to the gate, a refused sign-in, registration to confirm trial or
 * account found, account found to the gate) are not repeated here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class SdkAuthFlowRulesTest {
    private lateinit var sdk: SdkFromStart
    private lateinit var model: SdkAuthViewModel

    @Before
    fun openTheFlow() {
        SdkLastSignupFlowState.setLastSignupFlowState(null)
        sdk = SdkFromStart()
        SdkAuthActivity.startSdkAuthActivity(RuntimeEnvironment.getApplication(), "rules-test")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        model = Robolectric.buildActivity(SdkAuthActivity::class.java, intent).setup().get().viewModel
    }

    @After
    fun close() = sdk.close()

    /** A sign-up answer: the registration mode opens the register page; a submit the answer holds an error for shows the server's error, then the register page; a refused step goes back to the register page. */
    @Test
    fun signupAnswers() {
        val registration = answer { fetchRegistrationConfig() }.config!!.ngpSignupInit!!.signupFlowState
        assertEquals(Event.NavigateTo(AuthFlow.REGISTER), chosen { model.applyFlowState(AppHolder.OK, registration) })

        val refused = answer { signupRegistrationSubmit(registration.flowKey, fields("not-an-email")) }
        val alert = refused.flowState!!.error!!.alert!!
        assertEquals(
            Event.ShowServerError(alert.title?.locValue?.value, alert.message?.locValue?.value, alert.errorCode, AuthFlow.REGISTER),
            chosen { model.handleRegisterSubmitResponse(refused.status, refused.inputFields, refused.flowState) }
        )
        assertEquals(Event.ShowError(AppHolder.ERROR_STATUS, AuthFlow.REGISTER), chosen { model.applyFlowState(AppHolder.ERROR_STATUS, null) })

        // a server fault on the registration configuration comes back as a failure, not an endless wait
        ExampleGameApplication.backend.register("NgpRegistrationConfiguration") { _, _ -> throw IllegalStateException("server fault") }
        assertEquals(null, answer { fetchRegistrationConfig() }.config)
    }

    /** A sign-in answer with a returning account opens account found, whether the sign-in went through or not; a sign-in whose answer holds an error shows the server's error. */
    @Test
    fun loginAnswers() {
        val flowKey = answer { fetchRegistrationConfig() }.config!!.ngpSignupInit!!.signupFlowState.flowKey
        val withError = answer { signupRegistrationSubmit(flowKey, fields("not-an-email")) }.flowState!!
        val returning = answer { signupRegistrationSubmit(flowKey, fields("player@example.com")) }.flowState!!
        assertEquals(Event.NavigateTo(AuthFlow.ACCOUNT_FOUND), chosen { model.handleLoginResponse(AppHolder.OK, returning) })
        assertEquals(Event.NavigateTo(AuthFlow.ACCOUNT_FOUND), chosen { model.handleLoginResponse(AppHolder.LOGIN_FAILED, returning) })
        val alert = withError.error!!.alert!!
        assertEquals(
            Event.ShowServerError(alert.title?.locValue?.value, alert.message?.locValue?.value, alert.errorCode, AuthFlow.REGISTER),
            chosen { model.handleLoginResponse(AppHolder.OK, withError) }
        )
    }

    private fun fields(email: String) =
        NGPSignupRegistrationInputFields(Optional.present(email), Optional.present("a-new-password"), Optional.present(emptyList()))

    /** What the view model chose after [handle] (the event it posted, once the main thread has it). */
    private fun chosen(handle: () -> Unit): Event {
        val before = model.getNavigateTo().value
        handle()
        shadowOf(Looper.getMainLooper()).idle()
        return model.getNavigateTo().value!!.also { assertTrue("an event posted", it !== before) }
    }

    /** The stand-in's answer to a call of the flow's repository (off the main thread, as the view model makes it). */
    private fun <T : Any> answer(call: suspend SdkAuthRepository.() -> T): T {
        var result: T? = null
        CoroutineScope(Dispatchers.IO).launch { result = SdkAuthRepository().call() }
        assertTrue("the stand-in answered", sdk.waitFor { result != null })
        return result!!
    }
}
