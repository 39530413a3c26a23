/*
 * Renders the online visibility screen: a top bar, then a scrollable column with a subtitle and an
 * option list, shown only when online and a current setting is known. renderContent needs a
 * BoxWithConstraintsScope, because the width threshold and the offline hint both read it. Picking
 * a different option sends both a UI event and a CL event. Drawn after the column come the offline
 * hint and then either a full-screen offline overlay or, when online, the error dialog or a
 * loading screen.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.depp.impl.SpacerComponents
import com.netflix.games.social.ui.components.common.ErrorCodeDialog
import com.netflix.games.social.ui.components.topbar.CenterAlignedTopBar
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.viewmodels.LoadErrorState
import com.netflix.games.social.ui.viewmodels.socialevents.SelectVisibility
import com.netflix.games.social.ui.viewmodels.socialevents.SelectVisibilityWithParent
import com.netflix.hawkins.consumer.component.text.StringTextWithTokens
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.nfgsdk.R

/** Content of the online visibility screen, drawn inside a BoxWithConstraints. */
@Suppress("LongParameterList")
internal class OnlineVisibilityScreenContent(
  private val isLoading: Boolean,
  private val isOffline: Boolean,
  private val state: LoadErrorState,
  private val isEmpty: Boolean,
  private val uiEventHandler: UiEventHandler,
  private val currentSetting: OnlineVisibilitySetting?,
  private val modifier: Modifier,
  private val clEventHandler: ClEventHandler,
  private val appView: AppView,
) {

  @Composable
  fun renderContent(scope: BoxWithConstraintsScope) {
    val useNarrowedLayout = scope.overWidthThreshold()
    // This is always the opposite of useNarrowedLayout: a wide screen caps the content width, and
    // only a narrow one passes isNarrow as true to the hint.
    val animatedEnabled = !scope.overWidthThreshold()
    // This local copy shadows the property, so the null check below and the selection callback
    // both read the same value.
    val currentSetting = this.currentSetting

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      CenterAlignedTopBar(
        title = stringResource(R.string.social_profile_card_online_visibility),
        uiEventHandler = uiEventHandler,
      )

      // When offline, or before any setting has loaded, only the top bar is drawn here.
      if (!isOffline && currentSetting != null) {
        Column(
          modifier =
            (if (useNarrowedLayout) {
              // The width cap goes on before verticalScroll, so on wide screens the scrolling area
              // is also capped.
              modifier.widthIn(max = width_narrowed_content)
            } else {
              modifier
            }).verticalScroll(rememberScrollState()),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          StringTextWithTokens(
            text = stringResource(R.string.social_online_visibility_screen_subtitle),
            modifier = Modifier.wrapContentSize().padding(horizontal = 12.dp, vertical = 0.dp),
            color = Token.Color.ForegroundSubtle,
            typographyToken = TypographyToken.BodyStandard,
            textAlign = TextAlign.Center,
            maxLines = 2,
          )
          SpacerComponents.VerticalSpacer(12, Modifier)

          // Each selection is routed through handleVisibilityChange, and the current setting is
          // passed in so that it can filter out repeat selections.
          OptionList(
            options = onlineVisibilitySettingDataMap.toList(),
            selectedOption = currentSetting,
          ) { onSelectKey: OnlineVisibilitySetting ->
            handleVisibilityChange(currentSetting, uiEventHandler, clEventHandler, appView, onSelectKey)
          }
        }
      }
    }

    // This equals isLoading || isOffline, so the hint shows while loading or offline.
    with(scope) { AnimatedOfflineHint(isVisible = !(!isLoading && !isOffline), isNarrow = animatedEnabled) }

    // The offline overlay takes the place of both the error dialog and the loading screen.
    if (isOffline) {
      Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { OfflineHintFullScreen() }
    } else {
      // The dialog is checked first, so when showDialog and isEmpty are both true, only the dialog
      // is shown.
      when {
        state.showDialog ->
          ErrorCodeDialog({
            handleErrorDismiss(uiEventHandler, state)
          })

        isEmpty -> LoadingScreen()
      }
    }
  }

  private fun handleVisibilityChange(
    currentSetting: OnlineVisibilitySetting?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    onSelectKey: OnlineVisibilitySetting,
  ) {
    // Tapping the option that is already selected sends nothing. Otherwise the UI event is sent
    // first, then the CL event tagged with appView.
    if (onSelectKey != currentSetting) {
      uiEventHandler.onUiEvent(SelectVisibility(onSelectKey))
      clEventHandler.onClEvent(SelectVisibilityWithParent(onSelectKey, appView))
    }
  }

  private fun handleErrorDismiss(uiEventHandler: UiEventHandler, showError: LoadErrorState) {
    // Closes the dialog whose id comes from the load-error state.
    uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(showError.dialogId))
  }
}
