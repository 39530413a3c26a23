package com.netflix.mediaclient.ui.achievements

import android.os.Looper
import android.view.View
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.nfgsdk.R
import example.ExampleGameApplication
import example.jobs.SdkFromStart
import example.saveScreenPng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J18: from the SDK's start, the achievements panel opens through the SDK's UI flow
 * (SdkUiImpl.completeShowAchievementsPanelFlow), shows its lists, and its back button ends the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AchievementsPanelJobTest {

    @Test
    fun panelOpensFromTheSdkFlowAndBackEndsIt() {
        val games = SdkFromStart().also { it.signIn() }.games
        val app = RuntimeEnvironment.getApplication()

        var flowResult: NetflixActivityResult? = null
        CoroutineScope(Dispatchers.Main).launch {
            games.sdkImpl.gameAppContext.uiFlowController.completeShowAchievementsPanelFlow()
            flowResult = NetflixActivityResult.EndUiFlow
        }
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(AchievementsActivity::class.java.name, started.component?.className)
        val panel = Robolectric.buildActivity(AchievementsActivity::class.java, started).setup()
        val activity = panel.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the panel's list", activity.findViewById<View>(R.id.achievements_activity_container)!!.isShown)
        saveScreenPng(activity, "j18-achievements-panel")
        assertTrue("the achievements in it", activity.findViewById<View>(R.id.all_achievements_recycler_view)!!.isShown)
        assertNull("the flow waits for the panel", flowResult)

        activity.findViewById<View>(R.id.back_button)!!.performClick()
        assertTrue("back closes the panel", activity.isFinishing)
        panel.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NetflixActivityResult.EndUiFlow, flowResult)
    }
}
