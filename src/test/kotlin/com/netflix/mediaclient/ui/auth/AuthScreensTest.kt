package com.netflix.mediaclient.ui.auth

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import com.netflix.mediaclient.ui.auth.login.phone.CountryAdapter
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateViewModel
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import example.saveScreenPng
import android.content.Intent
import android.view.ViewGroup
import com.netflix.mediaclient.ui.auth.register.ConfirmTrialDialogFragment
import com.netflix.mediaclient.ui.auth.register.RegisterFragment
import com.netflix.mediaclient.ui.auth.register.TrialOverDialogFragment
import com.netflix.mediaclient.ui.auth.register.AccountFoundDialogFragment
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import backend.config
import com.netflix.mediaclient.service.config.ConfigAgent
import com.netflix.mediaclient.service.config.ConfigAgent2
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import backend.TEST_COUNTRY
import backend.TEST_PHONE
import android.widget.CompoundButton
import androidx.compose.ui.test.onAllNodesWithText
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import java.time.Instant
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.web_view.OAuth2LoginWebViewActivity
import android.webkit.WebView
import backend.authorizeOAuth2
import backend.openTrial
import com.netflix.nfgsdk.R
import example.ExampleGameApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import example.jobs.SdkFromStart
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The auth screens as the SDK opens them: the SDK starts from its manifest against the backend
 * stand-in, then the SDK's own entry (SdkAuthActivity.startSdkAuthActivity...) starts the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthScreensTest {
    private var sdk: SdkFromStart? = null

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun showLogs() {
        ShadowLog.stream = System.out
    }

    /**
     * J6: the sign-up flow opens on its welcome page (the game's trial is open: registration offered); "privacy" opens the
     * privacy statement the registration configuration names in the external link view; "sign in" goes on to the login
     * page, whose "sign up" goes on to the register page.
     */
    @Test
    fun welcomePageLeadsToLogin() {
        startSdk()
        val activity = openAuthFlow()
        val welcome = await { activity.page<WelcomeDialogFragment>() }
        savePagePng(activity, "auth-welcome")
        welcome.requireView().findViewById<View>(R.id.privacy)!!.performClick()
        val privacy = await { shadowOf(activity).nextStartedActivity }
        assertEquals(ExternalLinkActivity::class.java.name, privacy.component?.className)
        assertEquals("https://privacy.invalid/", privacy.dataString)
        welcome.requireView().findViewById<View>(R.id.secondary_button)!!.performClick()
        val login = await { activity.page<LoginDialogFragment>() }
        savePagePng(activity, "auth-login")
        // the login form's reCAPTCHA disclaimer holds its text and its button once
        assertEquals(2, login.requireView().findViewById<ViewGroup>(R.id.recaptcha_disclaimer)!!.childCount)
        login.requireView().findViewById<View>(R.id.register_action_btn)!!.performClick()  // the login page's sign-up
        await { activity.page<RegisterFragment>() }
    }

    /** J6: the flow open on its welcome page, the player is signed in outside it (as an SSO sign-in does): the flow ends. */
    @Test
    fun signInElsewhereEndsTheFlow() {
        startSdk()
        val activity = openAuthFlow()
        await { activity.page<WelcomeDialogFragment>() }
        sdk!!.signIn()
        await { if (activity.isFinishing) true else null }
    }

    /** J6: "start trial" opens the register page, whose country picker opens the selector (a country code it doesn't list is taken too); a new email and password submitted go on to the confirm-trial step. */
    @Test
    fun registerGoesOnToConfirmTrial() {
        startSdk()
        val activity = openAuthFlow()
        await { activity.page<WelcomeDialogFragment>() }.requireView().findViewById<View>(R.id.primary_button)!!.performClick()
        val register = await { activity.page<RegisterFragment>()?.takeIf { it.requireView().findViewById<View>(R.id.login_email) != null } }
        pickCountry(activity, register.requireView(), "United Kingdom (+44)")  // the page's country picker opens the selector
        activity.viewModel.handleCountryCodeSelected(com.netflix.mediaclient.ui.auth.login.phone.PhoneCode("ZZ", "+0", "Nowhere"))  // a code the list lacks: the page goes on
        register.requireView().findViewById<TextView>(R.id.login_email)!!.text = "new.player@example.com"
        register.requireView().findViewById<TextView>(R.id.login_password)!!.text = "a-new-password"
        savePagePng(activity, "auth-register")
        register.requireView().findViewById<View>(R.id.login_action_btn)!!.performClick()
        await { activity.page<ConfirmTrialDialogFragment>() }
        savePagePng(activity, "auth-confirm-trial")
    }

    /**
     * J6: the game's trial is not open (the stand-in's trial state; the config agent has the status
     * from it at start) and nobody is signed in: the flow opens on the trial-over page, whose
     * continue goes on to the login page.
     */
    @Test
    fun endedTrialOpensOnTrialOver() {
        startSdk(trialOpen = false)
        val activity = openAuthFlow()
        val trialOver = await { activity.page<TrialOverDialogFragment>() }
        savePagePng(activity, "auth-trial-over")
        trialOver.requireView().findViewById<View>(R.id.primary_button)!!.performClick()
        await { activity.page<LoginDialogFragment>() }
    }

    /**
     * J6 rules, the flow's first page: asked for the profiles gate (a reason given), it opens the
     * gate; with a sign-up in progress it opens on the step the stand-in answered last: a new
     * email on confirm trial, an email the stand-in holds on account found.
     */
    @Test
    fun firstPageOfTheFlow() {
        startSdk()
        SdkAuthActivity.startSdkAuthActivityForProfileGate(RuntimeEnvironment.getApplication(), ProfileGateReason.currentProfileIncomplete, "gate-test")
        val gateFlow = startedActivity<SdkAuthActivity>()
        assertEquals(ProfilesGateActivity::class.java.name, await { shadowOf(gateFlow).nextStartedActivity }.component?.className)
        // the game's gate request called off while the gate is up (its scope ended): a later request opens the gate again
        repeat(2) {
            val request = CoroutineScope(Dispatchers.Main).launch { sdk!!.games.sdkImpl.gameAppContext.uiFlowController.completeShowProfileGateFlow(ProfileGateReason.currentProfileIncomplete) }
            assertEquals(SdkAuthActivity::class.java.name, await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.component?.className)
            request.cancel()
        }

        for ((email, page) in listOf("new.player@example.com" to ConfirmTrialDialogFragment::class.java, ACCOUNT_EMAIL to AccountFoundDialogFragment::class.java)) {
            submitRegistration(email)
            val activity = openAuthFlow()
            await { activity.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) && it.view != null } }
            activity.finish()
        }
    }

    /**
     * J6, J14: on the confirm-trial page "terms" opens the terms address in the external link view; "accept" stays
     * off until the required terms box is checked, then makes the account, signs it in and goes on to the profiles gate
     * with its profile. The sign-up took no payment: the new account is no member.
     */
    @Test
    fun confirmTrialSignsTheNewAccountIn() {
        startSdk()
        submitRegistration("new.player@example.com")
        val activity = openAuthFlow()
        val page = await { activity.page<ConfirmTrialDialogFragment>() }.requireView()
        page.findViewById<View>(R.id.terms)!!.performClick()
        val terms = await { shadowOf(activity).nextStartedActivity }
        assertEquals(ExternalLinkActivity::class.java.name, terms.component?.className)
        assertEquals("https://terms.invalid/", terms.dataString)
        val termsPage = Robolectric.buildActivity(ExternalLinkActivity::class.java, terms).setup().get()
        assertEquals("the terms page loads", "https://terms.invalid/", await { shadowOf(termsPage.binding.externalWebView).lastLoadedUrl })
        val accept = page.findViewById<View>(R.id.primary_button)!!
        assertFalse("terms not accepted yet", accept.isEnabled)
        page.findViewById<CompoundButton>(R.id.consent_checkbox)!!.isChecked = true
        assertTrue("terms accepted", accept.isEnabled)
        accept.performClick()
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, await { shadowOf(activity).nextStartedActivity }).setup().get()
        await { gate.profileViews().firstOrNull { it.profileName.text.toString() == "new.player" } }
        assertTrue("signed in", userAgent().isUserLoggedIn)
        assertTrue("no member", userAgent().isNonMember())
    }

    /**
     * J6, J7: account found (an email the stand-in holds, with its password): continue signs that account in and goes on
     * to the profiles gate, which lists its profiles. Signed out later (the menu's sign-out: the user agent's logout), the
     * player's next sign-in starts over on the welcome page.
     */
    @Test
    fun accountFoundContinuesToTheGate() {
        startSdk()
        submitRegistration(ACCOUNT_EMAIL, ACCOUNT_PASSWORD)
        val activity = openAuthFlow()
        val found = await { activity.page<AccountFoundDialogFragment>() }
        savePagePng(activity, "auth-account-found")
        found.requireView().findViewById<View>(R.id.primary_button)!!.performClick()
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, await { shadowOf(activity).nextStartedActivity }).setup().get()
        await { gate.profileViews().firstOrNull { it.profileName.text.toString() == "Player" } }
        assertTrue("signed in", userAgent().isUserLoggedIn)

        assertTrue("signed out", kotlinx.coroutines.runBlocking { userAgent().logoutUser() }.isSucceeded)
        val again = openAuthFlow()
        await { again.page<WelcomeDialogFragment>() }
    }

    /**
     * J6 offline: the stand-in refuses the registration configuration; "start trial" still opens the register page
     * (with no form configuration to set up), and back there goes on to the login page.
     */
    @Test
    fun registerPageWithoutItsConfiguration() {
        startSdk()
        ExampleGameApplication.backend.register("NgpRegistrationConfiguration") { _, _ -> throw backend.BackendStandIn.GraphQLError("refused") }
        val activity = openAuthFlow()
        await { activity.page<WelcomeDialogFragment>() }.requireView().findViewById<View>(R.id.primary_button)!!.performClick()
        val register = await { activity.page<RegisterFragment>() }
        await { if (ExampleGameApplication.backend.operationsReceived.contains("NgpRegistrationConfiguration")) true else null }
        sdk!!.waitFor(2_000) { false }  // the refusal reaches the page
        register.requireDialog().dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        await { activity.page<LoginDialogFragment>() }
    }

    /** J6, J7: "sign out" on the account-found page ends this flow (destroyed once finished, as the system does) and starts it over on its welcome page. */
    @Test
    fun accountFoundSignOutStartsOver() {
        startSdk()
        submitRegistration(ACCOUNT_EMAIL, ACCOUNT_PASSWORD)
        SdkAuthActivity.startSdkAuthActivity(RuntimeEnvironment.getApplication(), "auth-test")
        val flow = Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        val activity = flow.get()
        await { activity.page<AccountFoundDialogFragment>() }.requireView().findViewById<View>(R.id.signOut)!!.performClick()
        await { if (activity.isFinishing) true else null }
        flow.pause().stop().destroy()
        val again = Robolectric.buildActivity(SdkAuthActivity::class.java, await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).setup().get()
        await { again.page<WelcomeDialogFragment>() }
    }

    /** A sign-up step through the auth repository, as the register page submits it (off the main thread, which the test idles). */
    private fun submitRegistration(email: String, password: String = "a-new-password") {
        var submitted: Boolean? = null
        CoroutineScope(Dispatchers.IO).launch {
            val repository = SdkAuthRepository()
            val flowKey = repository.fetchRegistrationConfig().config!!.ngpSignupInit!!.signupFlowState!!.flowKey
            val fields = NGPSignupRegistrationInputFields(Optional.present(email), Optional.present(password), Optional.present(emptyList()))
            submitted = repository.signupRegistrationSubmit(flowKey, fields).status.isSuccess()
        }
        assertTrue("$email submitted", await { submitted })
    }

    /**
     * J3 country selector: the phone input on a device in a country the stand-in doesn't list leaves the country
     * unset; the login page's country picker lists the stand-in's countries; the country picked goes
     * with the phone number signed in with: the account's number is refused in another country and signs in in its own.
     */
    @Test
    fun countryPickedForThePhoneLogin() {
        startSdk()
        val activity = openAuthFlow()
        await { activity.page<WelcomeDialogFragment>() }.requireView().findViewById<View>(R.id.secondary_button)!!.performClick()
        val login = await { activity.page<LoginDialogFragment>() }
        // on a device in a country the stand-in doesn't list, the phone input leaves the country code unset
        await { activity.viewModel.getCountries().value }
        val device = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.FRANCE)
        login.switchToPhoneNumberUI()
        java.util.Locale.setDefault(device)
        assertNull(login.formattedCountryCode)
        @Suppress("UNCHECKED_CAST")
        val countries = ExampleGameApplication.backend.config["countries"] as List<List<String>>
        val other = countries.first { it[0] != TEST_COUNTRY }
        for (country in listOf(other, countries.single { it[0] == TEST_COUNTRY })) {
            pickCountry(activity, login.requireView(), "${country[1]} (${country[2]})", png = country == other)
            await { if (login.countryIsoCode == country[0]) true else null }
            login.fill(TEST_PHONE, ACCOUNT_PASSWORD)
            login.requireView().findViewById<View>(R.id.login_action_btn)!!.performClick()
            if (country == other) {
                val emailError = login.requireView().findViewById<TextView>(R.id.email_inline_error)!!
                await { if (emailError.visibility == View.VISIBLE) true else null }
                assertFalse("not signed in with ${country[0]}", userAgent().isUserLoggedIn)
            }
        }
        assertEquals(ProfilesGateActivity::class.java.name, await { shadowOf(activity).nextStartedActivity }.component?.className)
        assertTrue("signed in", userAgent().isUserLoggedIn)
    }

    /** Opens the country selector from the [page]'s picker, which must list the stand-in's countries, and taps the row [name]; the selector closes. */
    private fun pickCountry(activity: SdkAuthActivity, page: View, name: String, png: Boolean = false) {
        page.findViewById<View>(R.id.country_picker)!!.performClick()
        val selector = await { activity.page<CountrySelectorTakeoverDialogFragment>() }
        val list = selector.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals("the stand-in's countries", 3, await { list.adapter?.itemCount?.takeIf { it > 0 } })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)  // the dialog's window is not laid out by the host
        val index = (list.adapter as CountryAdapter).countries!!.indexOfFirst { activity.getString(R.string.country_name_and_phone_code, it.phoneCode.name, it.phoneCode.code) == name }
        list.scrollToPosition(index)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(index)!!.itemView
        assertEquals(name, row.findViewById<TextView>(R.id.text)!!.text.toString())
        if (png) savePagePng(activity, "auth-country-selector")
        row.performClick()
        await { if (activity.page<CountrySelectorTakeoverDialogFragment>() == null) true else null }
    }

    /** J3: a wrong password and an unknown account come back on the login form as their inline errors; nobody is signed in. */
    @Test
    fun refusedSignInShowsWhy() {
        startSdk()
        val activity = openAuthFlow()
        await { activity.page<WelcomeDialogFragment>() }.requireView().findViewById<View>(R.id.secondary_button)!!.performClick()
        val login = await { activity.page<LoginDialogFragment>() }
        val form = login.requireView()
        login.fill(ACCOUNT_EMAIL, "wrong-password")
        form.findViewById<View>(R.id.login_action_btn)!!.performClick()
        val passwordError = form.findViewById<TextView>(R.id.password_inline_error)!!
        await { if (passwordError.visibility == View.VISIBLE && passwordError.text.toString() == activity.getString(R.string.error_incorrect_password_inline)) true else null }
        login.fill("nobody@example.com", ACCOUNT_PASSWORD)
        form.findViewById<View>(R.id.login_action_btn)!!.performClick()
        val emailError = form.findViewById<TextView>(R.id.email_inline_error)!!
        await { if (emailError.visibility == View.VISIBLE && emailError.text.toString() == activity.getString(R.string.error_account_not_found_email_inline)) true else null }
        val signingIn = form.findViewById<View>(R.id.login_status_group)!!
        await { if (signingIn.visibility == View.GONE) true else null }  // the refusal takes the "signing in" status down
        savePagePng(activity, "auth-login-refused")
        assertFalse("not signed in", userAgent().isUserLoggedIn)

        // Refused for a reason the form has no inline error for: the server's message comes in the login-failure dialog
        ExampleGameApplication.backend.register("NgpLogin") { _, _ ->
            backend.obj("ngpLogin" to backend.obj("__typename" to "LoginFailure", "cause" to "TOO_MANY_ATTEMPTS", "message" to backend.obj("value" to "Too many attempts")))
        }
        login.fill(ACCOUNT_EMAIL, ACCOUNT_PASSWORD)
        form.findViewById<View>(R.id.login_action_btn)!!.performClick()
        val dialog = await { org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it is androidx.appcompat.app.AlertDialog && it.isShowing } }
        assertEquals("Too many attempts", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        assertEquals(View.GONE, signingIn.visibility)
        assertFalse("not signed in", userAgent().isUserLoggedIn)
    }

    /** J3: email and password of the stand-in's account sign in; the flow goes on to the profiles gate. */
    @Test
    fun emailAndPasswordSignIn() {
        startSdk()
        val next = signIn()
        assertEquals(ProfilesGateActivity::class.java.name, next.component?.className)
        assertTrue("signed in", userAgent().isUserLoggedIn)
    }

    /**
     * J3: the flow's activity recreated (a rotation) while the profiles gate it started after the sign-in is up: the
     * gate isn't started a second time, and the gate's result still ends the flow.
     */
    @Test
    fun recreatedFlowStartsNoSecondGate() {
        startSdk()
        SdkAuthActivity.startSdkAuthActivity(RuntimeEnvironment.getApplication(), "auth-test")
        val flow = Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        await { flow.get().page<WelcomeDialogFragment>() }.requireView().findViewById<View>(R.id.secondary_button)!!.performClick()
        val login = await { flow.get().page<LoginDialogFragment>() }
        login.fill(ACCOUNT_EMAIL, ACCOUNT_PASSWORD)
        login.requireView().findViewById<View>(R.id.login_action_btn)!!.performClick()
        val gate = await { shadowOf(flow.get()).nextStartedActivity }
        assertEquals(ProfilesGateActivity::class.java.name, gate.component?.className)
        flow.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("no second gate", shadowOf(flow.get()).nextStartedActivity)
        shadowOf(flow.get()).receiveResult(gate, Activity.RESULT_OK, null)
        await { if (flow.get().isFinishing) true else null }
    }

    /**
     * J4: the flow's activity recreated (a rotation) while it asks the stand-in for the OAuth2 login page's address:
     * the recreated one asks again (here the stand-in has no address to give: the form's login page opens).
     */
    @Test
    fun recreatedDuringTheOAuth2Start() {
        @Suppress("UNCHECKED_CAST")
        (ExampleGameApplication.backend.config["flags"] as MutableMap<String, Any?>)["oauthLoginEnabled"] = true
        startSdk()
        val asked = java.util.concurrent.CountDownLatch(1)
        ExampleGameApplication.backend.register("OAuth2PKCE") { _, _ -> asked.await(20, java.util.concurrent.TimeUnit.SECONDS); throw backend.BackendStandIn.GraphQLError("no login page") }
        SdkAuthActivity.startSdkAuthActivity(RuntimeEnvironment.getApplication(), "auth-test")
        val flow = Robolectric.buildActivity(SdkAuthActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        await { flow.get().page<WelcomeDialogFragment>() }.requireView().findViewById<View>(R.id.secondary_button)!!.performClick()
        await { if (ExampleGameApplication.backend.operationsReceived.contains("OAuth2PKCE")) true else null }
        flow.recreate()
        asked.countDown()
        await { flow.get().page<LoginDialogFragment>() }
    }

    /**
     * J4: the config entitles the game to the OAuth2 login (the stand-in's flag): the flow's login step
     * opens the OAuth2 web view at the login page address the stand-in gave; a code the stand-in refuses
     * signs nobody in and the login step opens again; the player signs in on that page, which redirects
     * back with a code for its state, and the flow signs in with them and goes on to the profiles gate.
     */
    @Test
    fun oauth2LoginInTheWebView() {
        @Suppress("UNCHECKED_CAST")
        (ExampleGameApplication.backend.config["flags"] as MutableMap<String, Any?>)["oauthLoginEnabled"] = true
        startSdk()
        val activity = openAuthFlow()
        await { activity.page<WelcomeDialogFragment>() }.requireView().findViewById<View>(R.id.secondary_button)!!.performClick()
        // The page's redirect: its path and parameter names are hidden (blank here), so its web view client can't
        // tell it apart; what the client does with it is handed the code and state directly
        fun loginStep(code: (state: String) -> String, png: Boolean = false) {
            val request = await { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.component?.className == OAuth2LoginWebViewActivity::class.java.name } }
            assertEquals(OAuth2LoginWebViewActivity.REQUEST_CODE, request.requestCode)
            val webView = Robolectric.buildActivity(OAuth2LoginWebViewActivity::class.java, request.intent).setup().get()
            val loginPage = shadowOf(webView.findViewById<WebView>(R.id.webview)).lastLoadedUrl
            val state = android.net.Uri.parse(loginPage).getQueryParameter("state")
            assertTrue("the stand-in's login page for its state: $loginPage", loginPage.startsWith(ExampleGameApplication.backend.url) && state in ExampleGameApplication.backend.records("oauth2States"))
            if (png) saveScreenPng(webView, "j4-oauth2-web-view")
            // back on the login page, with no page before it, leaves the web view
            if (png) Robolectric.buildActivity(OAuth2LoginWebViewActivity::class.java, request.intent).setup().get().apply { onBackPressed(); assertTrue("back leaves", isFinishing) }
            webView.proceedWithCodeAndState(code(state!!), state)
            assertTrue("web view closes", webView.isFinishing)
            shadowOf(activity).receiveResult(request.intent, shadowOf(webView).resultCode, shadowOf(webView).resultIntent)
        }
        loginStep({ "code-refused" }, png = true)
        loginStep({ ExampleGameApplication.backend.authorizeOAuth2(it, ACCOUNT_EMAIL, ACCOUNT_PASSWORD)!! })  // refused: the login step again
        await { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == ProfilesGateActivity::class.java.name } }
        assertTrue("signed in", userAgent().isUserLoggedIn)
    }

    /** J8: after sign-in the profiles gate lists the account's profiles; picking one makes it the current profile and the game is told. */
    @Test
    fun pickAProfileOnTheGate() {
        startSdk()
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, signIn()).setup().get()
        val player = await { gate.profileViews().firstOrNull { it.profileName.text.toString() == "Player" } }
        saveScreenPng(gate, "profiles-gate")
        val told = CopyOnWriteArrayList<PlayerAccessEvent>()
        sdk!!.games.accessApi.registerEventHandler(object : EventHandler {
            override fun onPlayerAccessChanged(event: PlayerAccessEvent) { told += event }
        })
        player.performClick()
        await { if (gate.isFinishing) true else null }
        assertEquals("profile-1", userAgent().currentProfileGuid)
        await { told.firstOrNull { "playerId=profile-1" in it.toString() } }
    }

    /** J8: a PIN-locked profile asks for its PIN; a wrong PIN is refused on the dialog, the right one makes it the current profile. */
    @Test
    fun lockedProfileTakesItsPin() {
        startSdk()
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, signIn()).setup().get()
        await { gate.profileViews().firstOrNull { it.profileName.text.toString() == "Locked" } }.performClick()
        val pinDialog = await { gate.page<ProfilePinDialogFragment>() }
        val pin = pinDialog.requireView().findViewById<EditText>(R.id.pin_input)!!
        pin.setText("0000")
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val message = pinDialog.requireView().findViewById<TextView>(R.id.pin_message)!!
        await { if (message.text.toString() == gate.getString(R.string.label_pin_error)) true else null }
        pinDialog.requireView().apply {  // the dialog's page at the screen's size (its window wraps it narrowly here)
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
            saveScreenPng(this, "profile-pin-wrong")
        }
        assertTrue("still not the locked profile", userAgent().currentProfileGuid != "profile-3")
        pin.setText("1234")
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The locked profile has no gamer handle yet: the gate goes on to handle creation
        assertEquals(IdentityActivity::class.java.name, await { shadowOf(gate).nextStartedActivity }.component?.className)
        assertEquals("profile-3", userAgent().currentProfileGuid)
    }

    /** J10: the signed-in player taps a suggested handle (the stand-in's), which fills the field, then types a new one; the live check passes and saving makes it the profile's handle. */
    @Test
    fun typeANewHandle() {
        startSdk()
        val gate = Robolectric.buildActivity(ProfilesGateActivity::class.java, signIn()).setup().get()
        await { gate.profileViews().firstOrNull { it.profileName.text.toString() == "Player" } }.performClick()
        await { if (gate.isFinishing) true else null }
        // The menu's "manage handle" action opens the handle screen this way (MenuActionHandler)
        IdentityActivity.startIdentityCreationActivity(gate, false, AppView.profilesGate, "handle-test")
        val screen = Robolectric.buildActivity(IdentityActivity::class.java, shadowOf(gate).nextStartedActivity).setup().get()
        val input = screen.findViewById<TextView>(R.id.handle_input_field)!!
        await { if (input.text.toString() == "PlayerOne") true else null }
        // A profile with a handle gets the suggestion button a moment after the screen opens; a suggestion tapped fills the field
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val suggest = screen.findViewById<View>(R.id.suggest_handle_button)!!
        await { if (suggest.isEnabled && suggest.visibility == View.VISIBLE) true else null }
        suggest.performClick()
        await { if (input.text.toString() == "Player7") true else null }  // the stand-in's first suggestion for "Player"
        input.text = "NewHandle42"
        val save = screen.findViewById<View>(R.id.handle_creation_button)!!
        await { if (save.isEnabled) true else null }
        saveScreenPng(screen, "handle-screen")
        save.performClick()
        await { if (screen.isFinishing) true else null }
        assertEquals("NewHandle42", userAgent().currentProfile?.fullHandle)
    }

    /** The SDK's user agent. */
    private fun userAgent(): UserAgent = NetflixPlatformProvider.netflixPlatform!!.agentRegistry.getAgent(UserAgent::class.java)!!

    /** Signs in through the auth flow's pages as a player would; the intent of the screen that comes next. */
    private fun signIn(): Intent {
        val activity = openAuthFlow()
        await { activity.page<WelcomeDialogFragment>() }.requireView().findViewById<View>(R.id.secondary_button)!!.performClick()
        val login = await { activity.page<LoginDialogFragment>() }
        login.fill(ACCOUNT_EMAIL, ACCOUNT_PASSWORD)
        savePagePng(activity, "auth-login-filled")
        login.requireView().findViewById<View>(R.id.login_action_btn)!!.performClick()
        return await { shadowOf(activity).nextStartedActivity }
    }

    private fun Activity.profileViews(): List<ProfileView> {
        val found = mutableListOf<ProfileView>()
        fun walk(view: View) {
            if (view is ProfileView) found += view
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(window.decorView)
        return found
    }

    /**
     * J9: the stand-in's config puts the parental gate before the menu (where the menu button's popup opens it): an
     * under-age birth year is refused and the menu stays shut; a year in the allowed range opens the gate and the menu comes up.
     */
    @Test
    fun birthYearOpensTheGate() {
        ExampleGameApplication.backend.config["playerGateLocations"] = listOf("GameMenuAccess")
        startSdk()
        val app = RuntimeEnvironment.getApplication()
        PlayerGateDialogActivity.showIfConfigured(app, PlayerGateLocation.GameMenuAccess, true, "gate-test")
        val activity = startedActivity<PlayerGateDialogActivity>()
        await { activity.page<PlayerGateDialog>() }
        savePagePng(activity, "parental-gate")
        // The pad's digit labels are hidden strings (blank here): the year goes in through the display's text input
        val year = LocalDate.now().year
        compose.onNode(hasSetTextAction()).performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("${year - 10}")) }
        val refused = activity.getString(R.string.player_gate_try_again)
        await { if (compose.onAllNodesWithText(refused).fetchSemanticsNodes().isNotEmpty()) true else null }
        assertFalse("under age: the gate stays", activity.isFinishing)
        assertNull("under age: no menu", shadowOf(app).nextStartedActivity)
        // a fifth digit typed is dropped: the display holds the year's four
        compose.onNode(hasSetTextAction()).performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("${year - 30}5")) }
        await { if (activity.isFinishing) true else null }
        assertEquals(MenuActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /**
     * J9, J3: the stand-in's config puts the parental gate before the sign-in: the gate comes up over the login page
     * (which stays behind it), and a birth year in range lets the sign-in go on to the profiles gate.
     */
    @Test
    fun birthYearGateBeforeTheSignIn() {
        ExampleGameApplication.backend.config["playerGateLocations"] = listOf("LOGIN")
        startSdk()
        val activity = openAuthFlow()
        await { activity.page<WelcomeDialogFragment>() }.requireView().findViewById<View>(R.id.secondary_button)!!.performClick()
        val login = await { activity.page<LoginDialogFragment>() }
        login.fill(ACCOUNT_EMAIL, ACCOUNT_PASSWORD)
        login.requireView().findViewById<View>(R.id.login_action_btn)!!.performClick()
        val gate = await { activity.page<PlayerGateDialog>() }
        assertTrue("the login page stays behind the gate", activity.page<LoginDialogFragment>() === login)
        // The year as the gate's display hands it on (birthYearOpensTheGate types it there; the pad's labels are hidden)
        androidx.lifecycle.ViewModelProvider(gate)[PlayerGateViewModel::class.java].updateBirthYear("${LocalDate.now().year - 30}", "")
        assertEquals(ProfilesGateActivity::class.java.name, await { shadowOf(activity).nextStartedActivity }.component?.className)
        assertTrue("signed in", userAgent().isUserLoggedIn)
    }

    /**
     * The SDK as the example game's app starts it (the shared start helper); a new process has no sign-up step either.
     * The game's trial is open for an hour (registration offered: the welcome page) unless [trialOpen] is false.
     */
    private fun startSdk(trialOpen: Boolean = true) {
        SdkLastSignupFlowState.setLastSignupFlowState(null)
        if (trialOpen) ExampleGameApplication.backend.openTrial(Instant.now().plus(Duration.ofHours(1)))
        sdk = SdkFromStart()
        // The game's trial status (which the flow's first page rests on) comes with the config fetched as the platform starts
        val config = sdk!!.platform.agentRegistry.getAgent(ConfigAgent::class.java) as ConfigAgent2
        assertTrue("the game's trial status", sdk!!.waitFor(30_000) { config.gameTrialStatus != NGP_GameTrialStatus.NONE })
    }

    @After
    fun dropSdk() {
        sdk?.close()
    }

    /** The SDK's entry starts the auth flow; the host (here Robolectric) creates the activity it asked for. */
    private fun openAuthFlow(): SdkAuthActivity {
        SdkAuthActivity.startSdkAuthActivity(RuntimeEnvironment.getApplication(), "auth-test")
        return startedActivity()
    }

    private fun LoginDialogFragment.fill(email: String, password: String) {
        requireView().findViewById<TextView>(R.id.login_email)!!.text = email
        requireView().findViewById<TextView>(R.id.login_password)!!.text = password
    }

    private inline fun <reified T : Activity> startedActivity(): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue("the SDK started ${intent?.component}", intent?.component?.className == T::class.java.name)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private inline fun <reified T : DialogFragment> FragmentActivity.page(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isAdded && it.view != null }

    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        var result = value()
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            result = value()
        }
        return result ?: throw AssertionError("no answer in time")
    }

    /** The activity with the dialog pages shown over it, to target/screens/<name>.png; every button and field of a page says what it is for. */
    private fun savePagePng(activity: Activity, name: String): File {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.takeIf { it > 0 } ?: 1080, root.height.takeIf { it > 0 } ?: 1920, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog }.filter { it.isShowing }.forEach { dialog ->
            val view = dialog.window!!.decorView
            if (view.width == 0) {  // a dialog window the host did not lay out: at the screen's size
                view.measure(View.MeasureSpec.makeMeasureSpec(bitmap.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bitmap.height, View.MeasureSpec.EXACTLY))
                view.layout(0, 0, bitmap.width, bitmap.height)
            }
            assertLabelled(view)
            canvas.save()
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Every button and text field a page shows says what it is for (none blank on the screen). */
    private fun assertLabelled(view: View) {
        if (view.visibility != View.VISIBLE) return
        val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.toString()
        if (view is android.widget.Button && view !is CompoundButton) assertTrue("the label of $name", view.text.isNotBlank())  // a box is labelled beside it
        if (view is com.google.android.material.textfield.TextInputLayout) assertTrue("the hint of $name", !view.hint.isNullOrBlank())
        if (view is ViewGroup) (0 until view.childCount).forEach { assertLabelled(view.getChildAt(it)) }
    }

    private companion object {
        const val ACCOUNT_EMAIL = "player@example.com"
        const val ACCOUNT_PASSWORD = "correct-horse"
    }
}
