/*
 * Taps an action in the menu's settings sheet, given by its string resource label, and first opens
 * the sheet when that label's text is not yet in the compose tree. To open it, the function clicks
 * the card showing the current profile's name, which it reads from the UserAgent in the platform's
 * agent registry, so a profile must already be selected.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.netflix.mediaclient.service.user.UserAgent
import example.jobs.SdkFromStart
import org.junit.Assert.assertTrue

/** Taps the social menu's settings sheet action [label]; the profile card opens the sheet when it is not open. */
fun SdkFromStart.tapSheetAction(compose: ComposeTestRule, menu: Activity, label: Int) {
    val action = menu.getString(label)
    // assertExists throws when no node has the text, so a failure here means the sheet is still
    // closed.
    if (runCatching { compose.onNodeWithText(action).assertExists() }.isFailure) {
        val profile = platform.agentRegistry.getAgent(UserAgent::class.java)!!.currentProfile!!.profileName
        assertTrue("profile card", waitFor { runCatching { compose.onNodeWithText(profile).assertExists() }.isSuccess })
        compose.onNodeWithText(profile).performClick()
        compose.waitForIdle()
    }
    compose.onNodeWithText(action).performSemanticsAction(SemanticsActions.OnClick)
    compose.waitForIdle()
}
