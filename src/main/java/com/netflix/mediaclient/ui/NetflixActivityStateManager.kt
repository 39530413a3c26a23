package com.netflix.mediaclient.ui

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps track of the Netflix activities of the SDK: which are alive, which one stopped last
 * (read on app foreground to decide whether a blocking screen must be shown again) and which
 * ones were finished on purpose.
 */
object NetflixActivityStateManager {

    enum class NetflixActivityName {
        Unknown,
        SdkAuthActivity,
        SdkErrorActivity,
        ProfilesGateActivity,
        IdentityActivity,
        MenuActivity,
        GamesDetailPageActivity,
        AchievementsActivity,
        ExternalLinkActivity,
        AccountWebViewActivity,
        LoginWebViewActivity,
        PlayerGateDialogActivity,
        FriendsListActivity,
        FindFriendsActivity,
        BlockedPlayersActivity,
        InGameSocialActivity,
        OnlineVisibilityActivity,
        SocialWebViewActivity,
    }

    private val createdActivities = mutableListOf<Pair<WeakReference<Activity>, NetflixActivityName>>()

    private val explicitlyFinished = mutableSetOf<NetflixActivityName>()

    /** The Netflix activity that stopped last without being finished on purpose, or null. */
    @Volatile
    var lastStoppedNetflixActivity: NetflixActivityName? = null
        private set

    /** The Netflix activity that started last, or null when the last started activity is not one. */
    @Volatile
    var currentNetflixActivity: NetflixActivityName? = null
        private set

    @Synchronized
    fun onNetflixActivityCreate(activity: Activity, name: NetflixActivityName) {
        createdActivities.removeAll { it.first.get() == null }
        createdActivities.add(WeakReference(activity) to name)
        explicitlyFinished.remove(name)
    }

    @Synchronized
    fun onNetflixActivityStart(activity: Activity, name: NetflixActivityName) {
        currentNetflixActivity = name
        lastStoppedNetflixActivity = null
    }

    @Synchronized
    fun onNetflixActivityStop(activity: Activity, name: NetflixActivityName) {
        if (currentNetflixActivity == name) {
            currentNetflixActivity = null
        }
        lastStoppedNetflixActivity = if (activity.isFinishing || explicitlyFinished.remove(name)) null else name
    }

    @Synchronized
    fun onNetflixActivityExplicitFinish(name: NetflixActivityName) {
        explicitlyFinished.add(name)
    }

    /** Called for every activity of the app (the game's too) when it starts. */
    @Synchronized
    fun onAnyActivityStart(activity: Activity) {
        if (createdActivities.none { it.first.get() === activity }) {
            currentNetflixActivity = null
        }
    }

    /** The names of the Netflix activities that are alive now. */
    @Synchronized
    fun aliveNetflixActivities(): List<NetflixActivityName> {
        createdActivities.removeAll { it.first.get()?.isDestroyed ?: true }
        return createdActivities.map { it.second }
    }
}
