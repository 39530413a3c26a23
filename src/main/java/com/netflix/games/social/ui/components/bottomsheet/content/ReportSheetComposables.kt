/*
 * Renders a sheet for reporting a player and turns its button presses into UI and logging events.
 * ReportSheet draws nothing for DefaultSocialState, logs a presented event when a
 * LoadedSocialState arrives, and hands SocialPlayerLoadingSheet a header, actions from
 * buildSheetActions, and SheetContent as the body. SheetContent owns the two checkbox flags and
 * pushes a ReportPlayerData up through a callback into ReportSheet's remembered state.
 * buildSheetActions reads that state on the next composition to decide whether the report button
 * is decorated and what the confirm handler sends. The free text is held in ReportSheet's saveable
 * state, while the ReportPlayerData snapshot uses plain remember and is rebuilt by SheetContent's
 * effect after recreation.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.Fail
import com.netflix.games.social.ui.DefaultSocialState
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.LoadingSocialState
import com.netflix.games.social.ui.SocialActionResults
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodels.socialevents.SocialUiEvent
import com.netflix.games.social.ui.viewmodels.socialevents.OnSocialPlayerBottomSheetRequest
import com.netflix.games.social.ui.viewmodels.socialevents.OnResetPlayerActionState
import com.netflix.games.social.ui.viewmodels.socialevents.ReportPlayerEvent
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelected
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelectedCancelled
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelectedClosed
import com.netflix.games.social.ui.viewmodels.socialevents.SocialPlayerCardPresented
import com.netflix.hawkins.consumer.component.checkbox.Checkbox
import com.netflix.hawkins.consumer.component.checkbox.CheckboxLabels
import com.netflix.hawkins.consumer.component.divider.HawkinsDivider
import com.netflix.hawkins.consumer.component.input.textField
import com.netflix.hawkins.consumer.component.input.InputLines
import com.netflix.hawkins.consumer.component.sheet.HawkinsSheetHeader
import com.netflix.hawkins.consumer.component.sheet.HeaderAlignment
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.internal.HawkinsPrimaryAction
import com.netflix.hawkins.internal.HawkinsSecondaryAction
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

/**
 * Body of the report sheet: two checkboxes, a free-text field and a legal note. The checkbox flags
 * are local saveable state, but the text is hoisted, so the caller owns additionalInfo and
 * receives edits through onAdditionalInfoUpdate.
 */
@Composable
internal fun BoxWithConstraintsScope.SheetContent(
  playerId: String,
  handle: String,
  additionalInfo: String,
  onAdditionalInfoUpdate: (String) -> Unit,
  currentReportIsDirty: Boolean,
  onReportPlayerDataUpdate: (ReportPlayerData) -> Unit
) {

  // Evaluated on every recomposition of SheetContent, and the result feeds only the padding choice
  // below.
  val initialRenderWhenScreenSupportsSplit = overBottomSheetWidthThreshold()
  // rememberSaveable keeps both flags across configuration changes. Both start unchecked, so a
  // fresh sheet first emits a ReportPlayerData with both options false.
  var optionIGH by rememberSaveable { mutableStateOf(false) }
  var optionIB by rememberSaveable { mutableStateOf(false) }
  val focusManager = LocalFocusManager.current
  // Pushes the current selection and text up whenever any of them changes.
  LaunchedEffect(optionIGH, optionIB, additionalInfo) {
      // The effect is keyed on all three values, so each keystroke in the text field restarts it
      // and sends a new ReportPlayerData. It also runs once on first composition, so the caller
      // has data before any input. playerId and handle are not keys, so a change to either alone
      // emits nothing.
      onReportPlayerDataUpdate.invoke(
          ReportPlayerData(playerId, handle, optionIGH, optionIB, additionalInfo)
      )
  }
  Column(
      modifier = Modifier
          // Wide screens get an extra horizontal inset.
          .then(if (initialRenderWhenScreenSupportsSplit) Modifier.padding(horizontal = 48.dp) else Modifier)
          .fillMaxWidth()
          .pointerInput(Unit) {
              // A press anywhere in the column that a child control does not consume clears focus
              // from the text field. The Unit key means the handler is not restarted on
              // recomposition.
              detectTapGestures(onPress = { focusManager.clearFocus() })
          },
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Top
  ) {
      Spacer(modifier = Modifier.height(12.dp))

      // Both checkboxes and the text field are enabled only while currentReportIsDirty is true.
      // ReportSheet passes the result of SocialActionResults.allIdle for it, so the inputs lock
      // whenever that check fails.
      Checkbox(
          checked = optionIGH,
          labels = CheckboxLabels(
              stringResource(R.string.social_reporting_sheet_option_1_inappropriate_handle)
          ),
          onCheckedChange = { optionIGH = it },
          modifier = Modifier
              .fillMaxWidth()
              .withTestTag("test_tag_report_confirmation_bottom_sheet_option1"),
          enabled = currentReportIsDirty,
      )

      HawkinsDivider(Modifier.fillMaxWidth())
      Checkbox(
          checked = optionIB,
          labels = CheckboxLabels(
              stringResource(R.string.social_reporting_sheet_option_2_inappropriate_behavior)
          ),
          onCheckedChange = { optionIB = it },
          modifier = Modifier
              .fillMaxWidth()
              .withTestTag("test_tag_report_confirmation_bottom_sheet_option2"),
          enabled = currentReportIsDirty,
      )

      // The text is not held here. It is echoed from additionalInfo, and each edit goes back
      // through onAdditionalInfoUpdate, then returns as a new additionalInfo that also restarts
      // the effect above. The Done key clears focus the same way a tap does.
      textField(
          label = stringResource(R.string.social_reporting_sheet_more_info_box_hint),
          text = additionalInfo,
          onTextChange = onAdditionalInfoUpdate,
          modifier =  Modifier
              .padding(vertical = 14.dp)
              .fillMaxWidth()
              .withTestTag("test_tag_report_confirmation_bottom_sheet_additional_info"),
          enabled = currentReportIsDirty,
          lines = InputLines(1, 5),
          keyboardOptions = KeyboardOptions(
              capitalization = KeyboardCapitalization.Sentences,
              autoCorrect = true,
          ),
          keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
      )

      HawkinsText(
          text = stringResource(R.string.social_reporting_sheet_supplemental_text),
          modifier = Modifier.fillMaxWidth(),
          color = Token.Color.ForegroundSubtle,
          typographyToken = TypographyToken.Legal,
          textAlign = TextAlign.Center,
      )
  }
}

/**
 * Takes the parent view and the loading result as a pair, plus an optional map of per-action
 * results that decides whether actions, inputs and the close control are enabled. onDismissRequest
 * receives a Boolean and an optional follow-up event, and the caller decides what both mean.
 */
@Composable
fun ReportSheet(
    socialPlayerLoadingResultPair: Pair<AppView, SocialPlayerLoadingResult>,
    socialActionAndLoadingResultMap: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    modifier: Modifier = Modifier,
    onDismissRequest: (Boolean, SocialUiEvent?) -> Unit,
    playerSelection: InGameSocialActivity.PlayerSelection? = null
) {
    val (parentView, socialPlayerLoadingResult) = socialPlayerLoadingResultPair

    // DefaultSocialState renders nothing at all, not even an empty sheet, and no event is logged.
    // Every other state goes on to SocialPlayerLoadingSheet.
    if (socialPlayerLoadingResult == DefaultSocialState) return

    val context = LocalContext.current
    // Holds the text typed into SheetContent's field, kept across recreation by rememberSaveable.
    // It starts empty, so a new report fails the non-blank check in buildSheetActions until text
    // is entered.
    val socialEventsDebugState = rememberSaveable { mutableStateOf("") }
    // Keyed on the loading result, so the presented event is logged again each time a new
    // LoadedSocialState arrives. Only that state is treated as carrying a SocialPlayer in data.
    LaunchedEffect(socialPlayerLoadingResult) {
        if (socialPlayerLoadingResult is LoadedSocialState<*>) {
            clEventHandler.onClEvent(
                SocialPlayerCardPresented(
                    socialPlayer = socialPlayerLoadingResult.data as SocialPlayer,
                    parentView = parentView,
                    appView = AppView.reportPlayer,
                )
            )
        }
    }
    // Latest snapshot pushed by SheetContent. It is null until that effect first runs, and
    // buildSheetActions treats null as not ready. Writing it triggers recomposition, which
    // rebuilds the actions with the new data.
    val reportPlayerData: MutableState<ReportPlayerData?> = remember {
      mutableStateOf(null)
    }
    val sheetModifier = modifier.withTestTag("test_tag_report_confirmation_bottom_sheet")
    // The header appears only for LoadedSocialState. Other states get no title.
    val sheetHeader = (socialPlayerLoadingResult as? LoadedSocialState<*>)?.let {
            HawkinsSheetHeader(
                text = context.getString(R.string.social_reporting_sheet_title),
                textAlignment = HeaderAlignment.Center,
            )
        }
    // Rebuilt on each composition, so the confirm lambda captures the reportPlayerData that is
    // current at that composition.
    val bottomSheetActions =
        buildSheetActions(
            socialPlayerLoadingResult = socialPlayerLoadingResult,
            socialActionAndLoadingResultMap = socialActionAndLoadingResultMap,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            parentView = parentView,
            reportPlayerData = reportPlayerData.value,
            onDismissRequest = onDismissRequest,
            playerSelection = playerSelection
        )
    // The same allIdle result also gates SheetContent's inputs, so the close control and the
    // inputs are enabled and disabled together.
    val isSocialActionInvisible = SocialActionResults.allIdle(socialActionAndLoadingResultMap)

    // onClose logs a closed event and dismisses through dispatchReportRequest. loadingContent is
    // an empty lambda.
    SocialPlayerLoadingSheet(
      socialPlayerLoadingResult = socialPlayerLoadingResult,
      modifier = sheetModifier,
      header = sheetHeader,
      actions = bottomSheetActions,
      onClose = {
          dispatchReportRequest(
              socialPlayerLoadingResult,
              clEventHandler,
              parentView,
              onDismissRequest,
              playerSelection
          )
      },
      closeEnabled = isSocialActionInvisible,
      // Only a LoadedSocialState reaches sheetContent, and it carries the player.
      sheetContent = { result ->
          val socialPlayer = (result as LoadedSocialState<*>).player as SocialPlayer
          BoxWithConstraints {
              // A null handle becomes an empty string, so ReportPlayerData never receives a null
              // handle.
              SheetContent(
                  playerId = socialPlayer.id,
                  handle = socialPlayer.handle ?: "",
                  additionalInfo = socialEventsDebugState.value,
                  onAdditionalInfoUpdate = { socialEventsDebugState.value = it },
                  currentReportIsDirty = SocialActionResults.allIdle(socialActionAndLoadingResultMap),
                  onReportPlayerDataUpdate = { reportPlayerData.value = it },
              )
          }
      },
      loadingContent = { },
    )
}

/**
 * Handles the sheet's close control. It logs SocialActionSelectedClosed only when the player is
 * loaded, then always dismisses with no follow-up event.
 */
private fun dispatchReportRequest(
    socialPlayerLoadingResult: SocialPlayerLoadingResult,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    onDismissRequest: (Boolean, SocialUiEvent?) -> Unit,
    playerSelection: InGameSocialActivity.PlayerSelection?

) {
    if (socialPlayerLoadingResult is LoadedSocialState<*>) {
        clEventHandler.onClEvent(
            SocialActionSelectedClosed(
                socialPlayer = socialPlayerLoadingResult.data as SocialPlayer,
                parentView = parentView,
                appView = AppView.reportPlayer,
            )
        )
    }

    // Without a playerSelection the first argument is true. Otherwise bottomSheetJustEntered()
    // decides it.
    onDismissRequest(playerSelection?.bottomSheetJustEntered() ?: true, null)
}

/**
 * Returns null for any state other than LoadedSocialState, so no actions exist until the player is
 * loaded. Otherwise it derives flags from the REPORT entry of the action map and from the whole
 * map, and passes them positionally to BottomSheetActions.
 */
@Composable
private fun buildSheetActions(
    socialPlayerLoadingResult: SocialPlayerLoadingResult,
    socialActionAndLoadingResultMap: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    reportPlayerData: ReportPlayerData?,
    onDismissRequest: (Boolean, SocialUiEvent?) -> Unit,
    playerSelection: InGameSocialActivity.PlayerSelection?
): BottomSheetActions? {
    if (socialPlayerLoadingResult !is LoadedSocialState<*>) return null
    val socialPlayer = socialPlayerLoadingResult.data as SocialPlayer
    val socialActionAndLoadingResult =
        SocialActionResults.getStateFor(socialActionAndLoadingResultMap, SocialAction.REPORT)
    // True when the REPORT state is LoadingSocialState or a Fail. Any other state, including a
    // loaded one, gives false.
    val reportActionIdle =
        socialActionAndLoadingResult == LoadingSocialState || socialActionAndLoadingResult is Fail
    val focusManager = LocalFocusManager.current
    // Requires both allIdle and noneAreLoaded over the whole map, so a state for any SocialAction
    // that fails either check disables reporting, not just REPORT's own state.
    val reportPlayerButtonEnabled =
        SocialActionResults.allIdle(socialActionAndLoadingResultMap) &&
            SocialActionResults.noneAreLoaded(socialActionAndLoadingResultMap)
    // True once REPORT reaches LoadedSocialState. Its negation is also passed as the last argument
    // below.
    val actionsDisabled = socialActionAndLoadingResult is LoadedSocialState<*>

    val reportSheetPrimaryAction = HawkinsPrimaryAction(
        stringResource(R.string.social_action_report)
    ) {
        // The lambda captures reportPlayerData from this composition. A tap made before
        // SheetContent's effect has run sends no ReportPlayerEvent but still logs the selection.
        onReportConfirmed(
            focusManager,
            reportPlayerData,
            clEventHandler,
            socialPlayer,
            parentView,
            uiEventHandler
        )
    }
    // Example: with both map checks passing, optionIgh true, optionIb false and additionalInfo set
    // to a single space gives false, because blank text fails the check. The same data with "spam
    // in chat" gives true. A null reportPlayerData always gives false.
    val decorateReportButton =
        reportPlayerButtonEnabled && reportPlayerData != null &&
            (reportPlayerData.optionIgh || reportPlayerData.optionIb) &&
            !reportPlayerData.additionalInfo.isBlank()

    // Alongside the flags, this passes a lambda that dismisses while resetting REPORT state for
    // this player, and a cancel action that routes to onReportCancelled.
    return BottomSheetActions(
        reportSheetPrimaryAction,
        decorateReportButton,
        reportActionIdle,
        actionsDisabled,
        { onReportPlayerAndDismiss(onDismissRequest, playerSelection, socialPlayer) },
        HawkinsSecondaryAction(
            stringResource(R.string.social_action_cancel)
        ) {
            onReportCancelled(
                focusManager,
                clEventHandler,
                socialPlayer,
                parentView,
                playerSelection,
                onDismissRequest
            )
        },
        reportPlayerButtonEnabled,
        !actionsDisabled
    )
}

/**
 * Dismisses and asks the receiver to reset the REPORT action state for this player. The Boolean is
 * true without a playerSelection, and otherwise comes from bottomSheetJustCancelled().
 */
private fun onReportPlayerAndDismiss(
    onDismissRequest: (Boolean, SocialUiEvent?) -> Unit,
    playerSelection: InGameSocialActivity.PlayerSelection?,
    socialPlayer: SocialPlayer
) {
    onDismissRequest(
        playerSelection?.bottomSheetJustCancelled() ?: true,
        OnResetPlayerActionState(
            playerId = socialPlayer.id,
            socialAction = SocialAction.REPORT
        )
    )
}

/**
 * Clears focus first, sends ReportPlayerEvent only when data exists, and logs SocialActionSelected
 * in every case. It does not dismiss the sheet itself.
 */
private fun onReportConfirmed(
    focusManager: FocusManager,
    reportPlayerData: ReportPlayerData?,
    clEventHandler: ClEventHandler,
    socialPlayer: SocialPlayer,
    parentView: AppView,
    uiEventHandler: UiEventHandler
) {
    focusManager.clearFocus()
    reportPlayerData?.let { uiEventHandler.onUiEvent(ReportPlayerEvent(it)) }
    clEventHandler.onClEvent(
        SocialActionSelected(
            socialPlayer = socialPlayer,
            socialAction = SocialAction.REPORT,
            parentView = parentView,
            appView = AppView.reportPlayer,
        )
    )
}

/**
 * Logs the cancel, then either closes outright or dismisses with a request to show this player's
 * bottom sheet.
 */
private fun onReportCancelled(
    focusManager: FocusManager,
    clEventHandler: ClEventHandler,
    socialPlayer: SocialPlayer,
    parentView: AppView,
    playerSelection: InGameSocialActivity.PlayerSelection?,
    onDismissRequest: (Boolean, SocialUiEvent?) -> Unit
) {
    focusManager.clearFocus()
    clEventHandler.onClEvent(
        SocialActionSelectedCancelled(
            socialPlayer = socialPlayer,
            parentView = parentView,
            appView = AppView.reportPlayer,
        )
    )
    // A null playerSelection counts as false here, the opposite of the other dismiss paths, which
    // fall back to true. So with no selection, cancelling goes back to the player's sheet.
    if (playerSelection?.closeOnCancel() ?: false) {
        onDismissRequest(true, null)
    } else {
        onDismissRequest(false, OnSocialPlayerBottomSheetRequest(socialPlayer.id))
    }
}

/**
 * Previews only the body, with inputs enabled, in a box 180dp high. Both callbacks do nothing, so
 * the checkboxes still toggle their local state but the text stays fixed.
 */
@Preview(showSystemUi = true)
@Composable
fun ReportSheetPreview() {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
    ) {
        SheetContent(
            playerId = "123456",
            handle = "PlayerOne",
            additionalInfo = "Additional info",
            onAdditionalInfoUpdate = {  },
            currentReportIsDirty = true,
            onReportPlayerDataUpdate = {  },
        )
    }
}
