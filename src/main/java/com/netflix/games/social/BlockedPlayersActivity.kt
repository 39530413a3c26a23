/*
 * Hosts the blocked-players screen. onCreate builds a BlockedPlayersViewModel through its factory,
 * maps the view model's events to activity actions and hands rendering to BlockedPlayersContent.
 * onStart, onNetworkChange and the retry event all call onShown with the current network state, so
 * the list is refreshed each time the screen becomes visible or connectivity changes. The
 * companion launches the screen and also holds a string decoder that XORs text with a generated
 * table.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.impl.SocialFeaturesProvider
import com.netflix.games.social.ui.impl.SocialRepoImpl
import com.netflix.games.social.ui.viewmodels.BlockedPlayersViewModel
import com.netflix.games.social.ui.viewmodels.BlockedPlayersViewModelFactory
import com.netflix.games.social.ui.viewmodels.CloseEvent
import com.netflix.games.social.ui.viewmodels.FinishFlowEvent
import com.netflix.games.social.ui.viewmodels.NavigateBackEvent
import com.netflix.games.social.ui.viewmodels.RetryEvent
import com.netflix.games.social.ui.viewmodels.ViewModelEvent
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtil

class BlockedPlayersActivity : SdkBaseActivity() {


    /**
     * Created on first access only, then reused for the life of this activity instance.
     */
    internal val imageRepository: Lazy<ImageRepository> = lazy { ImageRepository.createRepository(this) }
    /**
     * Assigned in onCreate; onStart and onNetworkChange read it, so they depend on onCreate having
     * run first.
     */
    internal lateinit var blockedPlayersViewModel: BlockedPlayersViewModel
    private val dependencies: SocialRepoImpl = SocialFeaturesProvider.provideFeatures()
    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.BlockedPlayersActivity
    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override fun getUiScreen(): AppView = AppView.gameSocialBlockedPlayersList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Because the provider is scoped to this activity, an existing view model is returned if
        // one is already stored for this activity, for example after a configuration change; the
        // factory is used only when none exists.
        blockedPlayersViewModel = ViewModelProvider(
            this,
            BlockedPlayersViewModelFactory(dependencies, AppView.gameSocialBlockedPlayersList),
        )[BlockedPlayersViewModel::class.java]
        // Observing with the activity as lifecycle owner delivers events only while it is at least
        // started and drops the observer on destroy.
        blockedPlayersViewModel.event.observe(this) { event: ViewModelEvent ->
            when (event) {
                // Close and finish-flow events are ignored on this screen, unlike in
                // FriendsListActivity and FindFriendsActivity.
                CloseEvent, FinishFlowEvent -> Unit

                NavigateBackEvent -> onBackPressedDispatcher.onBackPressed()

                // A retry repeats the same refresh as onStart, using connectivity read at the
                // moment of the retry.
                RetryEvent -> blockedPlayersViewModel.onShown(NetworkUtil.isNetworkAvailable(this))
            }
        }

        setContent { BlockedPlayersContent(this).Content() }
    }


    override fun onNetworkChange() {
        super.onNetworkChange()
        blockedPlayersViewModel.onShown(NetworkUtil.isNetworkAvailable(this))
    }

    override fun onStart() {
        super.onStart()
        blockedPlayersViewModel.onShown(NetworkUtil.isNetworkAvailable(this))
    }

    companion object {
        @JvmField
        var xorTable: CharArray? = null

        // XOR-decodes the input against a lazily generated key table.
        @JvmStatic
        fun decryptString(inputString: String): String {
            if (xorTable == null) {
                // The table is built on the first call only and kept in the companion, so every
                // later call reuses it.
                xorTable = CharArray(32767)
                var x = 3
                for (i in 0 until 32767) {
                    // The modulo keeps every entry in 0..62, and each entry depends on the
                    // previous one, so the table must be filled in index order.
                    x = (x + (x xor i) + 48) % 63
                    xorTable!![i] = x.toChar()
                }
            }
            val ca = CharArray(inputString.length)
            val ca2 = inputString.toCharArray()
            for (i in inputString.indices) {
                // Character i of the input is XORed with table entry i, so applying the function
                // twice returns the input; an input longer than 32767 characters runs past the
                // table and throws.
                ca[i] = (ca2[i].code xor xorTable!![i].code).toChar()
            }
            return String(ca)
        }

        fun start(context: Context, newTask: Boolean = false) {
            val intent = Intent(context, BlockedPlayersActivity::class.java)
            // NEW_TASK is needed when the caller's context is not an activity; otherwise the flag
            // is left unset.
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // A session key generated for this screen is attached to the intent before launch.
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("blockedPlayersActivity"),
            )
            context.startActivity(intent)
        }
    }
}
