/*
 * Shows a game's detail page. The fragment reads a game id, a shared metadata UUID and serialized
 * tracking info from its arguments, builds a view model scoped to the host activity, and asks it
 * to fetch the game. A ComposeView collects the view model's state and shows a loading page until
 * data arrives, an error page on failure, and the full detail page on success. The success branch
 * logs presentation events once per state value. It also wires click handlers that launch or
 * install the game, share it, open a related game in a new activity, or go back. A game counts as
 * installed whenever the package manager returns a launch intent for its package.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.impl.DiscoveryRepoImpl
import com.netflix.imageloader.ImageRepository
import com.netflix.imageloader.ImageRepositoryProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.gdp.compose.GameDetailErrorPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailLoadingPage
import com.netflix.mediaclient.ui.gdp.compose.GameDetailPage
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModelFactory
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.nfgsdk.R

/**
 * Create it through newInstance so that the argument keys written there match the ones
 * onCreateView reads.
 */
class GdpFragment : NetflixFragment() {
    /**
     * The companion doubles as the log context whose logTag is used by the Log calls in the click
     * handlers.
     */
    companion object : LogContext(decodeString("")) {
        const val TAG = ""

        // Hidden strings: a blank key falls back to the property's name, so that the
        // three arguments don't overwrite one another.
        private var trackingInfoKey: String = decodeString("").ifEmpty { ::trackingInfoKey.name }
        private var gameIdKey: String = decodeString("").ifEmpty { ::gameIdKey.name }
        private var sharedUuidKey: String = decodeString("").ifEmpty { ::sharedUuidKey.name }

        /**
         * Stores the three values under the companion's keys. A null trackingInfo is stored as
         * null, which makes onCreateView fall back to its default tracking info.
         */
        internal fun newInstance(
            gameId: Int,
            sharedMetadataUUID: String,
            trackingInfo: GameTrackingInfo?,
        ): GdpFragment {
            val fragment = GdpFragment()
            val args = Bundle().apply {
                putSerializable(gameIdKey, gameId)
                putSerializable(sharedUuidKey, sharedMetadataUUID)
                // onCreateView parses this string back with GameTrackingInfo.fromJson. Whatever
                // toString produces is therefore what gets parsed, and any parse exception yields
                // the default info.
                putSerializable(trackingInfoKey, trackingInfo?.toString())
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built when the fragment is constructed, from the platform's GamesSocialAgent discovery UI,
     * and handed only to the view model factory.
     */
    private val infraFactory: DiscoveryRepoImpl = DiscoveryRepoImpl(
        (
            NetflixPlatformProvider.getNetflixPlatform()
                ?.agentRegistry?.getAgent(GamesSocialAgent::class.java) as GamesSocialAgent
            ).discoveryUi
    )

    /**
     * Lazy because requireActivity only works once the fragment is attached. The first read
     * happens inside setContent, after that point.
     */
    private val imageRepository by lazy { ImageRepository.createRepository(requireActivity()) }
    private val discoveryCl = DiscoveryClImpl()

    /**
     * Assigned in onCreateView before the composition reads it; touching it earlier throws.
     */
    private lateinit var viewModel: GdpViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Falls back to -1 when the fragment has no arguments bundle at all.
        val gameId = arguments?.getInt(gameIdKey) ?: -1
        val sharedUuid = arguments?.getString(sharedUuidKey)
        val trackingInfoString = arguments?.getString(trackingInfoKey)
        // Any exception thrown while parsing becomes null, and null leads to the default
        // GameTrackingInfo. Tracking events are therefore still logged with that default rather
        // than skipped.
        val trackingInfo = trackingInfoString?.let {
            try {
                GameTrackingInfo.fromJson(it)
            } catch (e: Exception) {
                null
            }
        } ?: GameTrackingInfo(0, "", "", 0, 0, null, null)

        // Scoped to the activity, so the instance survives view recreation. The factory's gameId
        // and sharedUuid only take effect when no GdpViewModel exists yet in that activity's
        // store.
        viewModel = ViewModelProvider(
            requireActivity(), GdpViewModelFactory(infraFactory, gameId, sharedUuid)
        )[GdpViewModel::class.java]
        // Runs on every onCreateView, so recreating the view triggers another fetch on the same
        // view model.
        viewModel.fetchGame()

        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the view tree's lifecycle owner is destroyed, then
            // disposes it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ImageRepositoryProvider(imageRepository) {
                    val state by viewModel.state.collectAsStateWithLifecycle()
                    // Both Loading and Uninitialized show the loading page. Only Fail and Success
                    // produce other screens.
                    when (state) {
                        is Async.Loading, Async.Uninitialized -> GameDetailLoadingPage()
                        is Async.Fail -> GameDetailErrorPage()
                        is Async.Success -> {
                            // Keyed on state, so the two Presented events are logged once per
                            // distinct success value rather than on every recomposition. A new
                            // success value logs them again.
                            LaunchedEffect(state) {
                                val successState = state()!!
                                Logger.INSTANCE.logEvent(Presented(AppView.boxArt, false, trackingInfo))

                                // An installed game logs the launch-button view, and one without a
                                // launch intent logs the install-button view. This is the same
                                // test that later decides isPlayable.
                                val gameInstalled = isInstalled(successState.packageName)
                                val appView = if (gameInstalled) {
                                    AppView.gameLaunchButton
                                } else {
                                    AppView.gameInstallButton
                                }
                                Logger.INSTANCE.logEvent(Presented(appView, false, trackingInfo))
                            }

                            val success = (state as Async.Success<GameDetailPageData>).invoke()!!
                            val portraitBillboardImageUrl = success.portraitBillboardImageUrl
                            val landscapeBillboardImageUrl = success.landscapeBillboardImageUrl
                            val appIconUrl = success.appIconImageUrl
                            val gameTitle = success.gameName
                            val primaryGenre = success.moreGameDetails.genre
                            val isGameInstalled = isInstalled(success.packageName)
                            val description = success.synopsis
                            val supplementalMessage = success.supplementalMessage
                            val modes = success.moreGameDetails.modes
                            val mediaList = success.mediaList
                            val relatedGames = success.relatedGames
                            val moreGameDetails = success.moreGameDetails
                            val orientation = success.orientation
                            val advisory = success.advisory
                            val certificationRatingDescription = success.certificationDescription

                            // Several parameters take values their names do not describe. logoUrl
                            // gets the primary genre, synopsisHeading the supplemental message,
                            // synopsisLabel the synopsis and synopsisDetail the certification
                            // description.
                            GameDetailPage(
                                pagePrimary = portraitBillboardImageUrl,
                                backgroundImageUrl = landscapeBillboardImageUrl,
                                posterUrl = appIconUrl,
                                titleText = gameTitle,
                                subtitleText = success.subGameName,
                                logoUrl = primaryGenre,
                                isPlayable = isGameInstalled,
                                onPlayClick = getGameOnClick(success, trackingInfo),
                                onMoreClick = shareOnClick(success),
                                synopsisHeading = supplementalMessage,
                                synopsisLabel = description,
                                modes = modes,
                                orientation = orientation,
                                mediaList = mediaList,
                                relatedGames = relatedGames,
                                onSimilarGameClick = onRelatedGameClick(this@apply, trackingInfo),
                                advisory = advisory,
                                synopsisDetail = certificationRatingDescription,
                                data = moreGameDetails,
                                onMoreDetails = { goBack() },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the current activity to finish, then starts a detail activity for the clicked game with
     * a fresh session key and the same tracking info. finish only schedules destruction, so the
     * activity can still start the next one. If the ComposeView's context is not that activity
     * type, the click just closes the page.
     */
    @Composable
    private fun onRelatedGameClick(gdp: ComposeView, trackingInfo: GameTrackingInfo): (SimilarGame) -> Unit = {
        requireActivity().finish()
        val gdpContext = gdp.context
        val id = it.id
        val sharedMetadataUUID = it.sharedMetadataUUID
        val activity = gdpContext as? NetflixActivity
        if (activity != null) {
            val sessionKey = NetflixActivitySessionKeyGenerator.generate(decodeString(""))
            GdpActivity.startGdpActivity(activity, sessionKey, id, sharedMetadataUUID, trackingInfo)
        }
    }

    /**
     * Builds a share intent carrying the game name as one extra. A second extra holds text made of
     * the package name and the shared metadata UUID joined by fixed pieces. The intent is wrapped
     * in a chooser titled with the package name.
     */
    @Composable
    private fun shareOnClick(success: GameDetailPageData): () -> Unit = {
        val sharingIntent = Intent(decodeString(""))
        sharingIntent.putExtra(decodeString(""), success.gameName)
        sharingIntent.putExtra(
            decodeString(""),
            "${decodeString("")}${success.packageName}${decodeString("")}${success.sharedMetadataUUID}"
        )
        sharingIntent.type = decodeString("")
        sharingIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(sharingIntent, success.packageName))
    }

    /**
     * The branch is chosen by whether the fragment's context yields a launch intent. It is not
     * decided by the isPlayable value shown on the page. A null context also counts as not
     * installed and leads to the install path.
     */
    @Composable
    private fun getGameOnClick(
        state: GameDetailPageData,
        trackingData: GameTrackingInfo,
    ): () -> Unit = {
        val gameLaunchIntent =
            context?.packageManager?.getLaunchIntentForPackage(state.packageName)
        if (gameLaunchIntent != null) {
            Logger.INSTANCE.logEvent(
                Selected(AppView.gameLaunchButton, null, CommandValue.GameLaunchCommand, trackingData)
            )

            // A second launch intent is fetched from the activity's package manager, and the
            // package name and both UUIDs are added to it as extras before it is started.
            val launchIntent = requireActivity().packageManager
                .getLaunchIntentForPackage(state.packageName)
            if (launchIntent != null) {
                launchIntent.putExtra(
                    decodeString(""), state.packageName
                )
                launchIntent.putExtra(decodeString(""), state.sharedUuid)
                launchIntent.putExtra(
                    decodeString(""), state.sharedMetadataUUID
                )
                requireActivity().startActivity(launchIntent)
                Log.d(Companion.logTag, "${decodeString("")}${state.packageName}")
            }
        } else {
            Logger.INSTANCE.logEvent(
                Selected(AppView.gameInstallButton, null, CommandValue.GameInstallCommand, trackingData)
            )

            val installGameIntent = Intent(
                decodeString(""), Uri.parse("${decodeString("")}${state.packageName}")
            )

            // resolveActivity confirms some activity can handle the intent. Without the check,
            // startActivity would throw ActivityNotFoundException when nothing can open the URI.
            if (installGameIntent.resolveActivity(requireActivity().packageManager) != null) {
                requireActivity().startActivity(installGameIntent)
            } else {
                Log.e(Companion.logTag, decodeString(""))
                Toast.makeText(requireContext(), R.string.browser_unavailable, Toast.LENGTH_SHORT)
                    .show()
            }
            // This debug line is written whether the install intent was started or the toast was
            // shown.
            Log.d(Companion.logTag, "${decodeString("")}${state.packageName}")
        }
    }

    /**
     * Hands back navigation to the activity, and is wired to the page's more-details callback.
     */
    private fun goBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Returns true only when a launch intent exists for the package. Example: an unknown package
     * gives null and so false, and so does a detached fragment whose context is null.
     */
    private fun isInstalled(packageName: String): Boolean {
        return !(context?.packageManager?.getLaunchIntentForPackage(
            packageName
        ) == null)
    }
}
