/*
 * Drives a sign-out from start to finish under Robolectric. It signs in through SdkFromStart,
 * starts the home menu flow in a main-dispatcher coroutine, and then builds the MenuActivity from
 * the intent that the game activity recorded. Compose actions open the profile sheet and press
 * sign out, and the test accepts the AlertDialog through its positive button. It then checks that
 * the user agent is logged out, that the backend has no current account, and that the menu
 * finishes, and after the menu is destroyed it checks that the coroutine recorded EndUiFlow.
 */
package com.netflix.mediaclient.ui.menu

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import backend.currentAccount
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.nfgsdk.R
import example.ExampleGameActivity
import example.ExampleGameApplication
import example.jobs.SdkFromStart
import example.saveScreenPng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * J12/J7: from the SDK's start, a signed-in player's menu opens through the SDK's UI flow
 * (completeShowHomeMenuFlow); the profile card opens the settings sheet, whose sign out, once
 * confirmed, signs the player out (UserAgent.logoutUser), closes the menu and ends the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuSignOutJobTest {
    /**
     * The empty rule launches no activity of its own, so its finders reach the compose content of
     * the MenuActivity built later in the test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun signOutFromTheMenuSignsThePlayerOut() {
        val sdk = SdkFromStart()
        val userAgent = sdk.platform.agentRegistry.getAgent(UserAgent::class.java)!!
        // The player signs in and picks the owner's profile (as on the profile gate)
        sdk.signIn()
        assertTrue(sdk.waitFor { userAgent.isUserLoggedIn })
        assertTrue(sdk.waitFor { userAgent.currentProfile != null })
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()

        var flowResult: NetflixActivityResult? = null
        // flowResult is set only after completeShowHomeMenuFlow returns, so it stays null while
        // the menu is open and turns EndUiFlow only once the flow call completes.
        CoroutineScope(Dispatchers.Main).launch {
            sdk.games.sdkImpl.gameAppContext.uiFlowController.completeShowHomeMenuFlow(game, MenuSettingType.MENU_SETTINGS)
            flowResult = NetflixActivityResult.EndUiFlow
        }
        // The predicate is always false, so this call spends its whole 2,000 ms timeout idling
        // while the coroutine asks the game activity to start the menu.
        sdk.waitFor(2_000) { false }
        // nextStartedActivity takes the intent the game activity recorded, and building
        // MenuActivity from it hands the menu the extras the flow set.
        val started = shadowOf(game).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(MenuActivity::class.java, started).setup()
        val menu = screen.get()
        // Compose nodes are queried only after the menu's fragments have attached.
        assertTrue(sdk.waitFor { menu.supportFragmentManager.fragments.isNotEmpty() })
        compose.waitForIdle()

        // The profile card opens the profile settings sheet; its sign out asks to confirm
        val profileName = userAgent.currentProfile!!.profileName
        assertTrue("profile card", sdk.waitFor { runCatching { compose.onNodeWithText(profileName).assertExists() }.isSuccess })
        compose.onNodeWithText(profileName).performClick()
        compose.waitForIdle()
        // Sign out is pressed through its OnClick semantics action once the sheet opened by the
        // profile click has settled.
        compose.onNodeWithText(menu.getString(R.string.g2g_discovery_sign_out)).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertTrue("confirm dialog", sdk.waitFor { ShadowDialog.getShownDialogs().any { it is AlertDialog } })
        // last picks the most recently shown AlertDialog when earlier dialogs are still recorded.
        val confirm = ShadowDialog.getShownDialogs().last { it is AlertDialog } as AlertDialog
        saveScreenPng(menu, "j7-menu-sign-out")
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue("signed out", sdk.waitFor { !userAgent.isUserLoggedIn })
        assertNull("the stand-in's session ended", sdk.backend.currentAccount())
        assertTrue("the menu closes", sdk.waitFor { menu.isFinishing })
        // The menu's lifecycle is ended before the test waits for the flow coroutine to record
        // EndUiFlow.
        screen.pause().stop().destroy()
        assertTrue(sdk.waitFor { flowResult == NetflixActivityResult.EndUiFlow })
        // This is checked again after the flow ended, so completing the flow left the player
        // signed out.
        assertFalse(userAgent.isUserLoggedIn)
    }
}
