/*
 * Builds an expanded game screen: a header row with the app icon and the game name, followed by
 * one action item for each entry in buttons, in list order, chosen by the entry's onPress
 * typename. Every item reports clicks through callbacks.handleEvent with its own event.
 * Achievement counts come from LiveData and are formatted with ICU MessageFormat named arguments.
 * Friend counts come from StateFlows that are collected with the lifecycle. TokenText is a private
 * helper that measures text in two subcompose passes so that its width matches the text it draws.
 */
package unnamed

import android.icu.text.MessageFormat
import android.widget.ImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonTextOnlyContent
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.text.LocalHawkinsTextTokens
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.currentColor
import com.netflix.hawkins.consumer.tokens.compose.toTextStyle
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.BillboardActionButton
import com.netflix.mediaclient.util.withTestTag
import com.netflix.mediaclient.util.WindowUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameMenuFragmentData
import kotlinx.coroutines.flow.StateFlow

// Callers name it as ContinuePlayingExpandedScreen.ContinuePlayingExpanded.
internal object ContinuePlayingExpandedScreen {
/**
 * Entries whose typename matches none of the four handled cases draw nothing. The achievements and
 * friends entries draw only when showAchievements or showFriends is true. defaultButtonLabelRes is
 * the label for the start and resume buttons whenever an entry has no displayString.
 */
@Composable
internal fun ContinuePlayingExpanded(
  gameName: String,
  defaultButtonLabelRes: Int,
  showAchievements: Boolean,
  buttons: List<GameMenuFragmentData>,
  achievementCount: LiveData<AchievementCount>,
  showFriends: Boolean,
  inviteCount: StateFlow<Int>,
  availableFriendsCount: StateFlow<Int>,
  callbacks: DiscoveryMenuFragmentEventHandler,
  modifier: Modifier = Modifier
) {
  // These are collected only while the lifecycle is at least STARTED. The State objects, not their
  // values, are passed to the friends content, so reading them happens there.
  val inviteCountValue = inviteCount.collectAsStateWithLifecycle()
  val availableFriendsCountValue = availableFriendsCount.collectAsStateWithLifecycle()

  val context = LocalContext.current
  // With no keys, the icon resource id is looked up once for as long as this call stays in
  // composition and is not looked up again when context changes.
  val gameIconRes = remember {
    WindowUtils.getAppIconResId(context)
  }

  // Repeated values that are equal to the last one are not passed downstream, so the mapping and
  // formatting below do not run for them.
  val achievementCountLiveData = achievementCount.distinctUntilChanged()

  // a count without any achievements in total is treated as missing
  val nonNullAchievementCountAsState =
    achievementCountLiveData.map { if (it.totalAchievements <= 0) null else it }
      .observeAsState()

  // The result is null while the count is missing. Otherwise the resource pattern's named
  // arguments unlocked and total are filled from the count; for example, 3 unlocked of 10 total
  // gives the pattern with 3 and 10. The remember key rebuilds the derived state whenever the
  // observed count changes.
  val achievementUnlockedOverTotalTextFromPercentageState = remember(nonNullAchievementCountAsState.value) {
    derivedStateOf {
      nonNullAchievementCountAsState.value?.let {
        MessageFormat.format(
          context.getString(R.string.achievement_count_unlock_over_total),
          mapOf("unlocked" to it.unlockedAchievements, "total" to it.totalAchievements)
        )
      }
    }
  }

  // Uses the same formatting as the text above, but with the accessibility pattern. Its result
  // becomes the achievements button's content description.
  val achievementCountLabelState = remember(nonNullAchievementCountAsState.value) {
    derivedStateOf {
      nonNullAchievementCountAsState.value?.let {
        MessageFormat.format(
          context.getString(R.string.achievement_count_label_with_count_a11y),
          mapOf("unlocked" to it.unlockedAchievements, "total" to it.totalAchievements)
        )
      }
    }
  }

  Box(
    modifier = modifier
      .fillMaxWidth()
      .wrapContentHeight()
  ) {
    val scrollState = rememberScrollState()
    // Padding is applied before widthIn, so the 500dp cap covers only the content. In an
    // 800dp-wide Box the column is 500dp of content plus 2×28dp padding, 556dp in all, centred. It
    // scrolls vertically when the content is taller than the space it gets.
    Column(
      modifier = Modifier
        .padding(horizontal = 28.dp)
        .wrapContentHeight()
        .widthIn(max = 500.dp)
        .align(alignment = Alignment.Center)
        .verticalScroll(scrollState)
        .withTestTag("ContinuePlayingExpanded"),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start,
    ) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .align(alignment = Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
      ) {
        // aspectRatio(1f) after width(60.dp) makes the icon a 60dp square.
        val gameIconModifier = Modifier
          .padding(horizontal = 8.dp)
          .width(60.dp)
          .aspectRatio(1f)
          .align(alignment = Alignment.CenterVertically)
          .withTestTag("ContinuePlayingExpanded_game_icon")
        // The factory sets the image when the view is created. The update step sets it again on
        // each update pass, although gameIconRes is remembered and so stays the same.
        AndroidView(
          modifier = gameIconModifier,
          factory = { context -> ImageView(context).apply { setImageResource(gameIconRes) } },
          update = { gameImageView ->
            gameImageView.setImageResource(gameIconRes)
          }
        )
        // A name that needs more than two lines is cut off with an ellipsis, which is TokenText's
        // default overflow.
        TokenText(
          text = gameName,
          color = Token.Color.Foreground.currentColor(),
          modifier = Modifier
            .wrapContentWidth()
            .padding(horizontal = 8.dp)
            .align(alignment = Alignment.CenterVertically)
            .withTestTag("ContinuePlayingExpanded_game_name"),
          typography = TypographyToken.SubheaderStandardHeavy,
          maxLines = 2
        )
      }

      // The typename string alone picks the branch, so any other value falls through to the empty
      // else.
      buttons.forEach { button ->
        when (button.onPress.__typename) {
            "PinotStartGameAction" -> {
              // With Unit as its key, the effect runs once when this branch enters composition and
              // is cancelled when the branch leaves it.
              LaunchedEffect(Unit, ContinueToPlayImpressionLambda(callbacks))
              // The start and resume branches send the same OpenContinueToPlay(true) event. They
              // differ only in the effect they launch and in their test tag.
              ButtonTextOnlyContent(
                ButtonVariant.Primary,
                onClick = {
                  callbacks.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
                },
                modifier = Modifier
                  .align(alignment = Alignment.CenterHorizontally)
                  .fillMaxWidth().padding(top = 12.dp)
                  .withTestTag("ContinuePlayingExpanded_play_game_button"),
                text = button.displayString ?: stringResource(id = defaultButtonLabelRes),
                size = ButtonSize.Large
              )
            }

            "PinotResumeGameAction" -> {
              LaunchedEffect(Unit, ContinueToPlayImpressionSuspendLambda(callbacks))
              ButtonTextOnlyContent(
                ButtonVariant.Primary,
                onClick = {
                  callbacks.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
                },
                modifier = Modifier
                  .align(alignment = Alignment.CenterHorizontally)
                  .fillMaxWidth().padding(top = 12.dp)
                  .withTestTag("ContinuePlayingExpanded_resume_game_button"),
                text = button.displayString ?: stringResource(id = defaultButtonLabelRes),
                size = ButtonSize.Large
              )
            }

            "PinotNavigateToAchievementsAction" -> {
              // When showAchievements is false, this entry adds neither the button nor its spacer.
              if (showAchievements) {
                Spacer(Modifier.height(8.dp))
                val achievementTitleText = button.displayString ?: stringResource(id = R.string.g2g_discovery_achievements_button)
                // Until a count with a positive total arrives, the content description falls back
                // to the generic achievements title.
                val achievementBodyText = achievementCountLabelState.value ?: stringResource(id = R.string.g2g_discovery_achievements_button)

                // The formatted-count State object is handed over as it is, so the extra info can
                // update without re-running this branch.
                BillboardActionButton(
                  text = achievementTitleText,
                  contentDescription = achievementBodyText,
                  testTag = "ContinuePlayingExpanded_achievements_button",
                  icon = HawkinsIcon.TrophyIcon,
                  modifier = Modifier.fillMaxWidth(),
                  onClick = {
                    callbacks.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAchievements)
                  },
                  content = AchievementsExtraInfoContent(achievementsTextState = achievementUnlockedOverTotalTextFromPercentageState)
                )
              }
            }

            "PinotNavigateToFriendsAction" -> {
              // When showFriends is false, this entry draws nothing. The label and the content
              // description use the same fallback resource.
              if (showFriends) {
                Spacer(Modifier.height(8.dp))
                val friendTitleText = button.displayString ?: stringResource(id = R.string.social_menu_friends_button)

                BillboardActionButton(
                  text = friendTitleText,
                  contentDescription = button.displayString ?: stringResource(id = R.string.social_menu_friends_button),
                  testTag = "ContinuePlayingExpanded_friends_button",
                  icon = HawkinsIcon.Users2Icon,
                  modifier = Modifier.fillMaxWidth().withTestTag("ContinuePlayingExpanded_friends_button"),
                  onClick = {
                    callbacks.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenFriends)
                  },
                  content = FriendsExtraInfoContent(friendCountState = inviteCountValue, secondCountState = availableFriendsCountValue)
                )
              }
            }

            else -> {}
          }
        }

      Spacer(modifier = Modifier
        .height(1.dp)
        .withTestTag("ContinuePlayingExpanded_bottom_spacer"))
    }
  }
}
}

/**
 * Draws a single BasicText styled by a typography token. Overrides are merged on top of the token
 * style: the colour always replaces the token's colour, while an unspecified fontSize or
 * letterSpacing and a null decoration keep the token's values. A null textAlign becomes Start.
 */
@Composable
private fun TokenText(
  text: String,
  color: Color,
  modifier: Modifier = Modifier,
  typography: TypographyToken = LocalHawkinsTextTokens.current,
  letterSpacing: TextUnit = TextUnit.Unspecified,
  textDecoration: TextDecoration? = null,
  textAlign: TextAlign? = null,
  fontSize: TextUnit = TextUnit.Unspecified,
  overflow: TextOverflow = TextOverflow.Ellipsis,
  softWrap: Boolean = true,
  minLines: Int = 1,
  maxLines: Int = Int.MAX_VALUE,
  onTextLayout: (TextLayoutResult) -> Unit = { },
) {
  // Measures the text once to find its width, then lays it out at exactly that width.
  SubcomposeLayout(modifier = modifier) { constraints ->
    val textContent: @Composable ((TextLayoutResult) -> Unit) -> Unit = { onLayout ->
      BasicText(
        text = text,
        style = typography.toTextStyle().merge(TextStyle(
          color = color,
          fontSize = fontSize,
          letterSpacing = letterSpacing,
          textDecoration = textDecoration,
          textAlign = textAlign ?: TextAlign.Start,
        )),
        onTextLayout = onLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
      )
    }

    // BasicText is expected to set this from its onTextLayout during the measure call on the first
    // subcomposition. The non-null assertion depends on that.
    var measuredWidth: Int? = null
    subcompose("measureView") {
      textContent { measuredWidth = it.size.width }
    }[0].measure(constraints)
    val width = measuredWidth!!

    // The second pass gets the caller's onTextLayout, so the caller sees only the final layout. It
    // is measured with min and max width pinned to the first result: if the first pass gives 137px
    // under a 300px maximum, this pass is measured at exactly 137px.
    val placeable = subcompose("content") {
      textContent(onTextLayout)
    }[0].measure(constraints.copy(minWidth = width, maxWidth = width))

    // The reported size is the first pass's width and the second pass's height. The first pass's
    // measurement is never placed.
    layout(width, placeable.height) {
      placeable.place(0, 0)
    }
  }
}
