package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import backend.profileById
import com.netflix.cl.model.AppView
import com.netflix.nfgsdk.R
import example.ExampleGameApplication
import example.jobs.withSdkFromStart
import androidx.appcompat.app.AlertDialog
import com.netflix.mediaclient.service.user.UserAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.playeridentity.HandleRequestStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import android.net.ConnectivityManager
import android.os.Looper
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import java.time.Duration

/**
 * J10 rules: the handle screen checks what is typed against the profile's handle rules (here the
 * stand-in's: 3 to 16 letters, digits or _) before it asks the server; a handle another profile
 * holds is refused by the server's check. Each refusal names its reason and keeps "save" off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class HandleRulesTest {

    @Test
    fun handleRules() = withSdkFromStart {
        signIn()
        // Another profile of the account holds a handle (the stand-in's state)
        backend.profileById("profile-2")!!.handle = "TakenOne"
        val screen = openHandleScreen("handle-rules")
        val input = screen.findViewById<TextView>(R.id.handle_input_field)!!
        val reason = screen.findViewById<TextView>(R.id.handle_helper_text)!!
        val save = screen.findViewById<View>(R.id.handle_creation_button)!!
        // The profile (with its handle rules) has loaded when its handle shows
        assertTrue("the profile loaded", waitFor { input.text.toString() == "PlayerOne" })

        val refused = mapOf(
            "ab" to R.string.handle_error_dialog_message_short,
            "a".repeat(17) to R.string.handle_error_dialog_message_long,
            "bad handle!" to R.string.handle_error_invalid_character,
        )
        for ((handle, message) in refused) {
            input.text = handle
            assertTrue("$handle: ${reason.text}", waitFor { reason.text.toString() == screen.getString(message) })
            assertFalse("$handle: save off", save.isEnabled)
        }
        input.text = "TakenOne"
        assertTrue("taken: ${reason.text}", waitFor { reason.text.toString() == "TakenOne is taken" })
        assertFalse("taken: save off", save.isEnabled)

        input.text = "Free_Handle7"
        assertTrue("free: save on", waitFor { save.isEnabled })
    }

    /**
     * J10: a handle free when it was checked, taken by another profile before "save": the server's
     * refusal is shown (its alert's message), the profile keeps its handle, and the alert's button closes the screen.
     */
    @Test
    fun takenBeforeSave() = withSdkFromStart {
        signIn()
        val screen = openHandleScreen("handle-taken")
        val input = screen.findViewById<TextView>(R.id.handle_input_field)!!
        val save = screen.findViewById<View>(R.id.handle_creation_button)!!
        assertTrue("the profile loaded", waitFor { input.text.toString() == "PlayerOne" })
        input.text = "Free_Handle7"
        assertTrue("free: save on", waitFor { save.isEnabled })
        backend.profileById("profile-2")!!.handle = "Free_Handle7"
        save.performClick()
        assertTrue("refusal shown", waitFor { ShadowDialog.getShownDialogs().any { it is AlertDialog && it.isShowing } })
        val dialog = ShadowDialog.getShownDialogs().last { it is AlertDialog } as AlertDialog
        val refusal = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(refusal, refusal.startsWith("Free_Handle7 is taken"))
        assertEquals("PlayerOne", platform.agentRegistry.getAgent(UserAgent::class.java)!!.currentProfile?.fullHandle)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("the screen closes", waitFor { screen.isFinishing })
    }

    /**
     * J10: a profile without a handle gets the stand-in's suggestion in the field; the player types
     * a handle of their own, and the screen is recreated (rotation): the typed handle stays, and so does the first-handle mode.
     */
    @Test
    fun typedHandleKeptOnRecreate() = withSdkFromStart {
        backend.profileById("profile-1")!!.handle = null
        signIn()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        IdentityActivity.startIdentityCreationActivity(from, true, AppView.profilesGate, "handle-recreate")
        val controller = Robolectric.buildActivity(IdentityActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        val suggested = controller.get().findViewById<TextView>(R.id.handle_input_field)!!
        assertTrue("suggestion: ${suggested.text}", waitFor { suggested.text.toString() == "Player7" })
        suggested.text = "MyOwn_12"
        assertTrue("free: save on", waitFor { controller.get().findViewById<View>(R.id.handle_creation_button)!!.isEnabled })
        controller.recreate()
        val input = controller.get().findViewById<TextView>(R.id.handle_input_field)!!
        waitFor(2_000) { input.text.toString() != "MyOwn_12" }
        assertEquals("MyOwn_12", input.text.toString())
        assertTrue("still a first handle", (controller.get().supportFragmentManager.findFragmentById(R.id.container) as IdentityFragment).creatingHandle)
    }

    /** J10: no user agent to be had (no platform): the handle check, suggestion and save come back failed. */
    @Test
    fun noUserAgent() = runBlocking {
        NetflixPlatformProvider::class.java.getDeclaredField("netflixPlatform").apply { isAccessible = true }.set(null, null)
        val repository = IdentityRepositoryImpl()
        assertEquals(HandleRequestStatus.UnknownError, repository.checkHandleAvailability("Free_1").status())
        assertNull(repository.suggestHandle().handle())
        assertEquals(HandleRequestStatus.UnknownError, repository.setHandle("Free_1").status())
    }

    /**
     * J10: the network comes back while the learn-more cards are open over the handle screen: the
     * typed handle is checked again, as with the cards closed (here the stand-in freed it meanwhile).
     */
    @Test
    fun networkBackRechecksUnderTheCards() = withSdkFromStart {
        signIn()
        backend.profileById("profile-2")!!.handle = "TakenOne"
        val screen = openHandleScreen("handle-network")
        val input = screen.findViewById<TextView>(R.id.handle_input_field)!!
        val reason = screen.findViewById<TextView>(R.id.handle_helper_text)!!
        assertTrue("the profile loaded", waitFor { input.text.toString() == "PlayerOne" })
        input.text = "TakenOne"
        assertTrue("taken: ${reason.text}", waitFor { reason.text.toString() == "TakenOne is taken" })
        screen.findViewById<View>(R.id.learn_more_button)!!.performClick()
        assertTrue("cards shown", waitFor { screen.supportFragmentManager.fragments.any { it is InterstitialDialogFragment && it.view != null } })
        backend.profileById("profile-2")!!.handle = null
        val connectivity = screen.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(7)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))  // the screens take a network change after a second's quiet
        assertTrue("checked again: ${reason.text}", waitFor { reason.text.toString() == screen.getString(R.string.handle_available_text) })
    }

    /** The handle screen as the menu opens it for the current profile. */
    private fun openHandleScreen(sessionKey: String): IdentityActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        IdentityActivity.startIdentityCreationActivity(from, false, AppView.netflixGameMenu, sessionKey)
        return Robolectric.buildActivity(IdentityActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }
}
