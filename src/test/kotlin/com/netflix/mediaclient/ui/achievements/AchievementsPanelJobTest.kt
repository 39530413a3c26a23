package com.netflix.mediaclient.ui.achievements

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.now
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistType
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.OfflineModel_
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.SignedInPlatform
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
import java.time.Duration

/**
 * J18: from the SDK's start, the achievements panel opens through the SDK's UI flow
 * (SdkUiImpl.completeShowAchievementsPanelFlow); its lists show the stand-in's achievements for the
 * player (all of them; the one unlocked; the two locked, the hidden one under the hidden title),
 * the device going offline shows the offline state, and its back button ends the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AchievementsPanelJobTest {

    /** The titles of the achievement cards the list [id] shows. */
    private fun View.cardTitles(id: Int): List<String?> =
        ((findViewById<RecyclerView>(id)!!.adapter as EpoxyControllerAdapter).copyOfModels)
            .filterIsInstance<AchievementCardModel_>().map { it.title() }

    @Test
    fun panelOpensFromTheSdkFlowAndBackEndsIt() {
        val sdk = SdkFromStart()
        // the player has unlocked one of the game's three achievements
        sdk.backend.records("unlockedAchievements")["${SignedInPlatform.OWNER_PROFILE}/first_win"] = now()
        sdk.signIn()
        val games = sdk.games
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

        val root = activity.findViewById<View>(R.id.achievements_activity_container)!!
        val hidden = activity.getString(R.string.achievement_hidden_title)
        assertTrue("all, unlocked and locked lists", sdk.waitFor {
            root.cardTitles(R.id.all_achievements_recycler_view).sortedBy { it } == listOf("Collector", "First win", hidden).sortedBy { it } &&
                root.cardTitles(R.id.unlocked_achievements_recycler_view) == listOf("First win") &&
                root.cardTitles(R.id.locked_achievements_recycler_view).sortedBy { it } == listOf("Collector", hidden).sortedBy { it }
        })
        // each list shows its cards on the screen, side by side at the card's width (the all list scrolls sideways
        // under its sublists' titles)
        assertTrue("the lists' cards on screen", sdk.waitFor {
            listOf(R.id.all_achievements_recycler_view, R.id.unlocked_achievements_recycler_view, R.id.locked_achievements_recycler_view).all { id ->
                activity.findViewById<RecyclerView>(id)!!.let { list ->
                    list.height > 0 && list.childCount > 0 && list.getChildAt(0).let { it.height in 1..list.height && it.width < list.width }
                }
            }
        })
        saveScreenPng(activity, "j18-achievements-panel")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.offline_group)!!.visibility)
        assertNull("the flow waits for the panel", flowResult)

        // The device loses its network: the panel shows its offline state
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network!!) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("offline shown", sdk.waitFor {
            activity.findViewById<View>(R.id.offline_group)!!.visibility == View.VISIBLE &&
                (activity.findViewById<RecyclerView>(R.id.all_achievements_recycler_view)!!.adapter as EpoxyControllerAdapter)
                    .copyOfModels.firstOrNull() is OfflineModel_
        })
        val offlineGroup = activity.findViewById<ViewGroup>(R.id.offline_group)!!
        assertTrue("the offline group tells the player", (0 until offlineGroup.childCount).map(offlineGroup::getChildAt)
            .any { it.isShown && it is TextView && it.text.isNotBlank() && it.height > 0 })
        // each sublist's title stands over its own cards in the all list, the offline row before them counted
        val all = activity.findViewById<RecyclerView>(R.id.all_achievements_recycler_view)!!
        assertTrue("the sublist titles over their cards", sdk.waitFor {
            mapOf(R.id.list_title_unlocked to SublistType.UNLOCKED, R.id.list_title_locked to SublistType.LOCKED).all { (id, type) ->
                val title = activity.findViewById<View>(id)!!.let { it.left + it.translationX + it.width / 2 }
                (0 until all.childCount).map(all::getChildAt).any { card ->
                    ((all.adapter as EpoxyControllerAdapter).copyOfModels.getOrNull(all.getChildAdapterPosition(card)) as? AchievementCardModel_)
                        ?.sublistType() == type && title >= card.left && title < card.right
                }
            }
        })
        saveScreenPng(activity, "j18-achievements-panel-offline")

        activity.findViewById<View>(R.id.back_button)!!.performClick()
        assertTrue("back closes the panel", activity.isFinishing)
        panel.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NetflixActivityResult.EndUiFlow, flowResult)
    }
}
