package unnamed

import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that reports the Continue to Play impression to [eventHandler].
 */
internal fun ContinueToPlayImpressionSuspendLambda(
    eventHandler: DiscoveryMenuFragmentEventHandler
): suspend CoroutineScope.() -> Unit = {
    eventHandler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression)
}
