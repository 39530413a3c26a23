package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.impl.SocialFeaturesProvider
import com.netflix.games.social.ui.impl.SocialRepoImpl
import com.netflix.games.social.ui.viewmodels.SocialListViewModel
import com.netflix.games.social.ui.viewmodels.SocialListViewModelFactory
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import kotlinx.coroutines.launch

/**
 * The in-game social panel: a see-through activity over the game that shows one player's sheet
 * (card, block confirmation or report). It finishes when the view model asks for a refresh.
 */
class InGameSocialActivity : SdkBaseActivity() {

    /** Which sheet the panel opens on. */
    enum class WorkflowType {
        SOCIAL_PLAYER,
        BLOCK_CONFIRMATION,
        REPORT_CONFIRMATION,
    }

    /**
     * Given to the sheets when the panel opened straight onto a block or report sheet: that sheet
     * is the whole panel, so leaving it (dismissed, cancelled or reset) closes the panel rather than
     * going back to the player's card.
     */
    class PlayerSelection {
        fun bottomSheetJustEntered(): Boolean = true
        fun bottomSheetJustCancelled(): Boolean = true
        fun closeOnCancel(): Boolean = true
        fun shouldShowContent(): Boolean = true
        fun shouldShowContentOnReset(): Boolean = true
        fun shouldShowBottomSheet(): Boolean = true
    }

    internal val imageRepository: Lazy<ImageRepository> = lazy { ImageRepository.createRepository(this) }
    internal lateinit var inGameSocialViewModel: SocialListViewModel
    private val dependencies: SocialRepoImpl = SocialFeaturesProvider.provideFeatures()
    private var appView: AppView = AppView.gameSocialInGamePlayerCard

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.InGameSocialActivity
    override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override fun getUiScreen(): AppView = appView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val playerId = intent.getStringExtra(EXTRA_PLAYER_ID)
        val workflowType = intent.getStringExtra(EXTRA_WORKFLOW_TYPE)
            ?.let { WorkflowType.valueOf(it) } ?: WorkflowType.SOCIAL_PLAYER
        intent.getStringExtra(EXTRA_APP_VIEW)?.let { appView = AppView.valueOf(it) }
        inGameSocialViewModel = ViewModelProvider(
            this,
            SocialListViewModelFactory(dependencies, appView),
        )[SocialListViewModel::class.java]
        lifecycleScope.launch { InGameSocialStateCollector(this@InGameSocialActivity).invoke(this) }
        // Only the first creation opens the sheet; a recreated panel keeps the view model's state.
        if (savedInstanceState == null && playerId != null) {
            inGameSocialViewModel.showWorkflowSheet(playerId, workflowType)
        }
        val content = InGameSocialContent(this, workflowType)
        setContent { content.Content() }
    }

    companion object {
        private const val EXTRA_PLAYER_ID = "playerId"
        private const val EXTRA_APP_VIEW = "appView"
        private const val EXTRA_WORKFLOW_TYPE = "workflowType"

        fun launch(
            context: Context,
            playerId: String,
            appView: AppView,
            workflowType: WorkflowType,
            newTask: Boolean,
        ) {
            val intent = Intent(context, InGameSocialActivity::class.java)
                .putExtra(EXTRA_PLAYER_ID, playerId)
                .putExtra(EXTRA_APP_VIEW, appView.name)
                .putExtra(EXTRA_WORKFLOW_TYPE, workflowType.name)
            if (newTask) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate("inGameSocialActivity"),
            )
            context.startActivity(intent)
        }
    }
}
