package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.AchievementsExtraInfo

/**
 * Content of a billboard action button showing the achievements extra info.
 *
 * @property achievementsTextState The achievements text, as a [State].
 */
internal fun AchievementsExtraInfoContent(
    achievementsTextState: State<String?>,
): @Composable RowScope.() -> Unit = {
    AchievementsExtraInfo(achievementsTextState.value)
}
