/*
 * Hosts AchievementsFragment in the layout's container and forwards network changes to it.
 * startAchievementsActivity builds the launching intent, adding the new-task flag and the recent
 * achievement ids only when asked, plus the session key. onCreate reads those ids back under the
 * same key and hands them to the fragment. The fragment is added and later looked up under a tag
 * from the same wjq call, so those two calls must stay in step.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

/**
 * Standalone activity showing the achievements list.
 */
class AchievementsActivity : SdkBaseActivity() {
    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity

    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

    override fun getUiScreen(): AppView = AppView.achievementsList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.achievements_activity)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would drop its restored state. commitNow attaches it
        // before onCreate returns.
        if(savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.achievements_activity_container,
                    AchievementsFragment.newInstance(getRecentAchievementIds(intent)),
                    AchievementsViewModel.wjq("")
                )
                .commitNow()
        }
    }

    override fun onNetworkChange() {
        super.onNetworkChange()
        // The safe cast makes this a no-op when no fragment has that tag or it is of another type.
        val fragment = supportFragmentManager.findFragmentByTag(AchievementsViewModel.wjq("")) as? AchievementsFragment
        fragment?.onNetworkChange()
    }

    companion object {
        private val recentAchievementIdsKey = AchievementsViewModel.wjq("")

        private fun getRecentAchievementIds(intent: Intent): ArrayList<String>? =
            intent.getStringArrayListExtra(recentAchievementIdsKey)

        fun startAchievementsActivity(
            context: Context,
            recentAchievementIds: List<String>? = null,
            newTask: Boolean = false,
            netflixActivitySessionKey: String
        ) {
            val intent = Intent(context, AchievementsActivity::class.java).apply {
                if (newTask) {
                    // Plain assignment replaces any other flags; starting an activity from a
                    // context that is not an activity needs this flag.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                if (recentAchievementIds != null) {
                    // must be ArrayList for putStringArrayListExtra
                    putStringArrayListExtra(recentAchievementIdsKey, ArrayList(recentAchievementIds))
                }
            }

            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)

            context.startActivity(intent)
        }
    }
}
