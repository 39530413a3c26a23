package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import backend.config
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import example.ExampleGameApplication
import example.jobs.withSdkFromStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J9: the parental gate as the menu button opens it over the game (PlayerGateDialogActivity at
 * the stand-in's configured location).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerGateJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()  // the gate is Compose: its clock is the rule's

    /** Back on the gate closes it as its close button does: the gate's screen ends and no menu opens. */
    @Test
    fun backClosesTheGate() {
        ExampleGameApplication.backend.config["playerGateLocations"] = listOf("GameMenuAccess")
        withSdkFromStart {
            val app = RuntimeEnvironment.getApplication()
            PlayerGateDialogActivity.showIfConfigured(app, PlayerGateLocation.GameMenuAccess, true, "gate-back")
            val activity = Robolectric.buildActivity(PlayerGateDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            var gate: PlayerGateDialog? = null
            assertTrue("the gate shows", waitFor {
                gate = activity.supportFragmentManager.fragments.filterIsInstance<PlayerGateDialog>().firstOrNull { it.dialog?.isShowing == true }
                gate != null
            })
            gate!!.dialog!!.onBackPressed()
            assertTrue("the gate's screen ends", waitFor { activity.isFinishing })
            assertNull("no menu", shadowOf(app).nextStartedActivity)
            // the pad's submit hands on the code entered, then clears the entry
            val entry = mutableStateOf("1990")
            var submitted: String? = null
            runBlocking { NumberPadSubmitAction({ submitted = it }, entry)(Unit) }
            assertEquals("1990" to "", submitted to entry.value)
            // a gate shown while the config has no gate closes without a crash
            val config = PlayerGateConfigProvider.playerGateConfigProvider
            PlayerGateConfigProvider.playerGateConfigProvider = object : PlayerGateConfigProvider { override val ngpPlayerGateConfig: PlayerGateConfig? = null }
            val empty = PlayerGateDialog().also { it.showNow(activity.supportFragmentManager, "no-config") }
            assertTrue("closes", waitFor { !empty.isAdded })
            PlayerGateConfigProvider.playerGateConfigProvider = config
        }
    }
}
