/*
 * Reacts to each bridge status emitted by the social webview flow by updating the repository's
 * isPending flag and, on READY_FOR_INIT, initializing the web client. emit forwards to
 * handleStatus, which runs inside the repository so that its fields and scope are used directly.
 * isPending becomes true only on READY_FOR_INIT and false on NONE, ERROR and TIMED_OUT. LOADING
 * and READY leave it as it was.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.social.ui.webview.BridgeStatus
import com.netflix.games.social.ui.webview.WebBridgeCapability
import com.netflix.games.social.ui.webview.WebBridgeInitConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private const val TAG = "nf_socialUiAgentImpl"

@Suppress("CyclomaticComplexMethod")
internal class SocialWebViewStatusCollector(
    private val repository: SocialRepository,
) : FlowCollector<BridgeStatus> {
    override suspend fun emit(value: BridgeStatus) {
        handleStatus(value)
    }

    suspend fun handleStatus(socialBridgeStatus: BridgeStatus) {
        Log.debug(TAG, "socialWebViewStatusFlowCollector: $socialBridgeStatus")
        repository.run {
            when (socialBridgeStatus) {
                BridgeStatus.NONE -> {
                    Log.debug(TAG, "SocialBridgeStatus.NONE")
                    isPending = false
                }
                BridgeStatus.ERROR -> {
                    Log.debug(TAG, "SocialBridgeStatus.ERROR")
                    isPending = false
                }
                BridgeStatus.LOADING -> {
                    Log.debug(TAG, "SocialBridgeStatus.LOADING")
                }
                BridgeStatus.READY -> {
                    Log.debug(TAG, "SocialBridgeStatus.READY")
                }

                BridgeStatus.READY_FOR_INIT -> {
                    Log.debug(TAG, "SocialBridgeStatus.READY_FOR_INIT")
                    // isPending is set before the launch, so it is already true while
                    // initialization is still queued.
                    isPending = true
                    // Initialization is launched rather than awaited, so handleStatus returns at
                    // once. The inner launch moves the resource read and the initializeWebClient
                    // call onto mainContext.
                    launch {
                        launch(mainContext) {
                            val context = appContext.resources
                            // An integer framework resource is read through appContext and passed
                            // as the third argument of the init config.
                            val socialPlayerExtraInfo = context.getInteger(android.R.integer.config_longAnimTime)
                            // No player details are passed to the bridge at initialization
                            val initConfig =
                                WebBridgeInitConfig(null,
                                    null, socialPlayerExtraInfo,
                                    listOf<WebBridgeCapability>(),
                                    NetflixPlatformProvider.getGamePlaySessionId())
                            Log.debug(TAG, "initConfig: $initConfig")
                            socialWebView.initializeWebClient(initConfig)
                        }
                    }
                }
                BridgeStatus.TIMED_OUT -> {
                    Log.debug(TAG, "SocialBridgeStatus.TIMED_OUT")
                    isPending = false
                }
            }
        }
    }
}
