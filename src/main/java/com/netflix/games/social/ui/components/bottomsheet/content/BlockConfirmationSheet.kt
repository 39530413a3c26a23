package com.netflix.games.social.ui.components.bottomsheet.content

import kotlin.jvm.internal.Ref
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.DefaultSocialState
import com.netflix.games.social.ui.Fail
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.LoadingSocialState
import com.netflix.games.social.ui.SocialPlayerLoadingResult
import com.netflix.games.social.ui.allIdle
import com.netflix.games.social.ui.getStateFor
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.noneAreLoaded
import com.netflix.games.social.ui.viewmodels.socialevents.OnBlockPlayerConfirmedClick
import com.netflix.games.social.ui.viewmodels.socialevents.OnResetPlayerActionState
import com.netflix.games.social.ui.viewmodels.socialevents.OnSocialPlayerBottomSheetRequest
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelected
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelectedCancelled
import com.netflix.games.social.ui.viewmodels.socialevents.SocialActionSelectedClosed
import com.netflix.games.social.ui.viewmodels.socialevents.SocialUiEvent
import com.netflix.hawkins.consumer.component.emojis.FirstBlockInfoEmoji
import com.netflix.hawkins.consumer.component.emojis.SecondBlockInfoEmoji
import com.netflix.hawkins.consumer.component.emojis.ThirdBlockInfoEmoji
import com.netflix.hawkins.consumer.component.sheet.HawkinsSheetHeader
import com.netflix.hawkins.consumer.component.sheet.HeaderAlignment
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.Typography
import com.netflix.hawkins.internal.HawkinsPrimaryAction
import com.netflix.hawkins.internal.HawkinsSecondaryAction
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

/**
 * The bottom sheet content displayed to confirm the blocking of a player.
 * This sheet explains what happens when a player is blocked and allows
 * the user to confirm or cancel the blocking.
 */
internal object BlockConfirmationSheet {

    /**
     * Shared by every use of this object and rewritten on each composition of blockSheet. The
     * helper composables and buildSheetButtons read it rather than taking a parameter, so
     * blockSheet must assign it before any of them run in the same pass.
     */
    private var playerBlocked = false

    /**
     * If the player is already blocked, we will need to show different data on this sheet.
     * Keep those here.
     */
    private val blockedEducationCards = listOf(
        BlockEducationCardData(
            FirstBlockInfoEmoji, R.string.social_block_education_info_already_blocked
        ),
        BlockEducationCardData(
            SecondBlockInfoEmoji, R.string.social_block_education_info_2,
        ),
        BlockEducationCardData(
            ThirdBlockInfoEmoji, R.string.social_block_education_info_3,
        )
    )

    /**
     * Same order and emojis as blockedEducationCards. Only the first card's text differs, so both
     * lists must stay the same length for the layouts to match.
     */
    private val defaultEducationCards = listOf(
        BlockEducationCardData(
            FirstBlockInfoEmoji, R.string.social_block_education_info_1
        ),
        BlockEducationCardData(
            SecondBlockInfoEmoji, R.string.social_block_education_info_2,
        ),
        BlockEducationCardData(
            ThirdBlockInfoEmoji, R.string.social_block_education_info_3,
        )
    )
    /**
     * The content for a block player bottom sheet.
     *
     * @param socialPlayerLoadingResultPair The parent view and the social player's current loading state
     * @param uiEventHandler Valid UI event handler for triggering [SocialUiEvent]'s from UI
     * @param clEventHandler A CL event handler to log our events upon success / failures
     * @param actionsResultFlows The current loading states for all social actions
     * @param modifier A modifier for this sheet
     * @param onDismissRequest the sheet dismissed invoked request
     * @param pageSelectionData player selection data
     */
    @Composable
    fun blockSheet(
        socialPlayerLoadingResultPair: Pair<AppView, SocialPlayerLoadingResult>,
        uiEventHandler: UiEventHandler,
        clEventHandler: ClEventHandler,
        actionsResultFlows: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
        modifier: Modifier = Modifier,
        onDismissRequest: (Boolean, SocialUiEvent?) -> Unit,
        pageSelectionData: InGameSocialActivity.PlayerSelection? = null,
    ) {
        // parentView is the AppView that opened this sheet. It is passed to every CL event as the
        // source view.
        val (parentView, playerState) = socialPlayerLoadingResultPair

        // No sheet is shown for the default state
        if (playerState == DefaultSocialState) return

        // Captured here because buildSheetButtons is not composable and resolves strings through
        // this Context.
        val context = LocalContext.current
        var socialPlayer: SocialPlayer? = null
        // Only a LoadedSocialState supplies the player here. Every other state leaves socialPlayer
        // null, which means no header, no dismiss log and playerBlocked false. The cast throws
        // ClassCastException if data is not a SocialPlayer.
        if (playerState is LoadedSocialState<*>) {
            socialPlayer = playerState.data as SocialPlayer
        }

        // If this is a player that is already blocked, we will want to slightly change the content
        // we show in this bottom sheet, and log an error.
        playerBlocked = socialPlayer?.socialRelationship == ConnectionState.BLOCKED
        // This runs in an effect, so the error is logged once each time a blocked player is shown,
        // not on every composition.
        if (playerBlocked) {
            LaunchedEffect(Unit) {
                Logger.logEvent(
                    ErrorOccurred(
                        null,
                        null,
                        ErrorType.socialApi,
                        ErrorDetails(
                            "SOCIAL_INTERNAL_PLAYER_ALREADY_BLOCKED",
                            9003.toString(),
                            true,
                            null,
                            null,
                        ),
                        null,
                    )
                )
            }
        }

        // Keyed on the whole pair, so it restarts only when the pair compares unequal to the
        // previous one. It is cancelled when the sheet leaves composition, and plain
        // recompositions do not re-run it.
        LaunchedEffect(socialPlayerLoadingResultPair) {
            BlockPlayerClickCoroutine(
                elementRef = Ref.ObjectRef<SocialPlayer?>().apply { element = socialPlayer },
                clEventHandler = clEventHandler,
                appView = parentView,
            )(this)
        }

        // Content
        SocialPlayerLoadingSheet(
            socialPlayerLoadingResult = playerState,
            modifier = modifier.withTestTag("test_tag_block_confirmation_bottom_sheet"),
            header = if (socialPlayer != null) {
                // Only reached when a player is present. Without one, the header is null.
                val headerText = if (playerBlocked) {
                    context.getString(R.string.social_player_card_blocked_player_title)
                } else {
                    context.getString(R.string.social_block_player_sheet_title)
                }

                HawkinsSheetHeader(
                    text = headerText,
                    textAlignment = HeaderAlignment.Center,
                )
            } else null,
            actions = buildSheetButtons(
                context = context,
                playerState = playerState,
                actionsResultFlows = actionsResultFlows,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                parentView = parentView,
                onDismissRequest = onDismissRequest,
                pageSelectionData = pageSelectionData,
            ),
            onClose = {
                onBlockDismissed(onDismissRequest, pageSelectionData, socialPlayer, clEventHandler, parentView)
            },
            closeEnabled = actionsResultFlows.allIdle(),
            sheetContent = {
                BoxWithConstraints { SheetContent() }
            },
        )
    }

    /**
     * Block / Report information, displayed within a row when over the bottom sheet
     * width threshold, else one under another as a column.
     */
    @Composable
    fun BoxWithConstraintsScope.SheetContent() {
        // The threshold is measured against this BoxWithConstraints scope, so the layout switches
        // when the sheet width crosses it, for example on rotation.
        if (overBottomSheetWidthThreshold(this)) {
            blockEducationRow()
        } else {
            blockEducationColumn()
        }
    }

    /**
     * Called from the education layouts, which have no guard of their own, so this check
     * covers every caller.
     */
    @Composable
    private fun blockSheetSubtitle() {
        // No subtitle for a player that is already blocked
        if (playerBlocked) return

        // Capped at two lines so long translations cannot push the education cards down.
        HawkinsText(
            text = stringResource(id = R.string.social_block_sheet_subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = Token.Color.ForegroundSubtle,
            fontSize = Typography.Subtitle,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }

    /**
     * Block information to be displayed in a column with cards stacked on top.
     * Each card explains one item related to blocking a player.
     */
    @Composable
    private fun blockEducationColumn() {
        // Narrow layout. The cards are stacked, and each one is drawn by educationCardRow.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(12.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                (if (playerBlocked) blockedEducationCards else defaultEducationCards).forEach { card ->
                    educationCardRow(
                        blockEducationCardData = card,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            blockSheetSubtitle()
        }
    }

    /**
     * Block information to be displayed in a row with cards lined up next to each other.
     * Each card explains one item related to blocking a player.
     */
    @Composable
    private fun blockEducationRow() {
        // Wide layout. The cards sit side by side, and each one is drawn by educationCardColumn.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(12.dp))

            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                (if (playerBlocked) blockedEducationCards else defaultEducationCards).forEach { card ->
                    educationCardColumn(
                        blockEducationCardData = card,
                        modifier = Modifier.weight(1f),
                    )
                }
            }

            // A larger gap than the 12dp used in the column layout, placed before the subtitle.
            Spacer(modifier = Modifier.height(18.dp))

            blockSheetSubtitle()
        }
    }

    /**
     * Used by blockEducationRow. Each card places its emoji above centred text. The weight from
     * the caller gives the three cards equal width.
     */
    @Composable
    private fun educationCardColumn(blockEducationCardData: BlockEducationCardData, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Decorative image. The text beside it carries the meaning for accessibility.
            Image(painterResource(blockEducationCardData.emoji.drawableRes), contentDescription = null)

            Spacer(modifier = Modifier.height(10.dp))

            // Up to four lines, because weighted cards in a row are narrow.
            HawkinsText(
                text = stringResource(blockEducationCardData.description),
                fontSize = Typography.CardCentered,
                textAlign = TextAlign.Center,
                maxLines = 4,
            )
        }
    }

    /**
     * Used by blockEducationColumn. Each card places its emoji to the left of start-aligned text.
     */
    @Composable
    private fun educationCardRow(blockEducationCardData: BlockEducationCardData, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(painterResource(blockEducationCardData.emoji.drawableRes), contentDescription = null)

            Spacer(modifier = Modifier.width(10.dp))

            // Three lines here, since the card has the full sheet width.
            HawkinsText(
                text = stringResource(blockEducationCardData.description),
                fontSize = Typography.CardStart,
                textAlign = TextAlign.Start,
                maxLines = 3,
            )
        }
    }
    /**
     * Create our sheet button set for this sheet.
     *
     * @param context A valid UI [Context]
     * @param playerState The social player and its current loading state
     * @param actionsResultFlows The current loading states for all social actions
     * @param uiEventHandler A UI event handler to propagate UI events
     * @param clEventHandler A CL event handler to log our events upon success / failures
     * @param parentView The [AppView] parent view for this sheet
     * @param onDismissRequest the sheet dismissed invoked request
     * @param pageSelectionData player selection data
     */
    private fun buildSheetButtons(
        context: Context,
        playerState: SocialPlayerLoadingResult,
        actionsResultFlows: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
        uiEventHandler: UiEventHandler,
        clEventHandler: ClEventHandler,
        parentView: AppView,
        onDismissRequest: (Boolean, SocialUiEvent?) -> Unit,
        pageSelectionData: InGameSocialActivity.PlayerSelection?,
    ): BottomSheetActions? {

        // Buttons exist only once a player is available. Every other state returns null, and the
        // loading sheet shows no actions.
        return if (playerState is LoadedSocialState<*>) {
            val socialPlayer = playerState.data as SocialPlayer

            // Whether the block action is idle or has previously failed
            val blockState = actionsResultFlows.getStateFor(SocialAction.BLOCK)
            // Fail and LoadedSocialState are tested separately. This flag accepts Fail, while
            // didBlockActionFail below checks LoadedSocialState.
            val blockFlowIsIdleOrPrevFailed = when (blockState) {
                LoadingSocialState, is Fail -> true
                else -> false
            }

            val didBlockActionFail = blockState is LoadedSocialState<*>

            // Sheet dismissal is allowed when all actions are idle and none of them failed
            val allActionsIdle = actionsResultFlows.allIdle()
            // allIdle is checked first, so dismissal needs every action idle and none failed. For
            // example, one action still loading makes this false even if none has failed.
            val allowSheetDismiss = allActionsIdle && actionsResultFlows.noneAreLoaded()

            // The arguments are positional, so their order must match BottomSheetActions. The flag
            // after the primary action also needs the player to be not blocked, so it is always
            // false for an already blocked player.
            BottomSheetActions(
                HawkinsPrimaryAction(context.getString(R.string.social_block)) {
                    onBlockClicked(uiEventHandler, socialPlayer, clEventHandler, parentView)
                },
                allowSheetDismiss && !playerBlocked,
                blockFlowIsIdleOrPrevFailed,
                didBlockActionFail,
                {
                    // This path also sends OnResetPlayerActionState so the BLOCK state is cleared.
                    // The secondary button uses onCancelClickedEvent instead, which does not reset
                    // it.
                    onCancelClicked(pageSelectionData, onDismissRequest, socialPlayer)
                },
                HawkinsSecondaryAction(
                    if (playerBlocked) context.getString(R.string.accessibility_close_button) else context.getString(R.string.social_action_cancel),
                ) {
                    onCancelClickedEvent(
                        pageSelectionData,
                        onDismissRequest,
                        socialPlayer,
                        clEventHandler,
                        parentView,
                    )
                },
                allowSheetDismiss,
                !didBlockActionFail,
            )
        } else {
            // No actions for our loading sheet
            null
        }
    }

    // ---------------------------------------------------------------------
    // Sheet Actions
    // ---------------------------------------------------------------------

    /**
     * Sends the block confirmation to the UI event handler when the main
     * block sheet button is clicked, and logs the selected action.
     */
    private fun onBlockClicked(
        uiEventHandler: UiEventHandler,
        socialPlayer: SocialPlayer,
        clEventHandler: ClEventHandler,
        parentView: AppView,
    ) {
        // Propagate our positive action
        uiEventHandler.onUiEvent(
            OnBlockPlayerConfirmedClick(
                socialPlayer.id,
            ),
        )

        // Log our CL event for the users action
        clEventHandler.onClEvent(
            SocialActionSelected(
                socialPlayer,
                SocialAction.BLOCK,
                parentView,
                AppView.blockPlayer,
            ),
        )
    }

    /**
     * Logs the dismissal of the sheet (when a player is present) and forwards
     * the dismiss request.
     */
    private fun onBlockDismissed(
        onDismissRequest: (Boolean, SocialUiEvent?) -> Unit,
        pageSelectionData: InGameSocialActivity.PlayerSelection?,
        socialPlayer: SocialPlayer?,
        clEventHandler: ClEventHandler,
        parentView: AppView,
    ) {
        // A dismissal is logged only when a player was loaded. The dismiss request is forwarded
        // either way.
        if (socialPlayer != null) {
            clEventHandler.onClEvent(
                SocialActionSelectedClosed(socialPlayer, parentView, AppView.blockPlayer),
            )
        }
        // With no selection data, content is shown after dismissal.
        onDismissRequest(pageSelectionData?.shouldShowContent() ?: true, null)
    }

    /**
     * Dismisses the sheet and resets the player's block action state.
     */
    private fun onCancelClicked(
        pageSelectionData: InGameSocialActivity.PlayerSelection?,
        onDismissRequest: (Boolean, SocialUiEvent?) -> Unit,
        socialPlayer: SocialPlayer,
    ) {
        // A null pageSelectionData defaults to true, the same as onBlockDismissed.
        onDismissRequest(pageSelectionData?.shouldShowContentOnReset() ?: true, OnResetPlayerActionState(socialPlayer.id, SocialAction.BLOCK))
    }

    /**
     * Dismisses the sheet (or requests the player's bottom sheet) when the
     * secondary button is clicked, and logs the cancellation.
     */
    private fun onCancelClickedEvent(
        pageSelectionData: InGameSocialActivity.PlayerSelection?,
        onDismissRequest: (Boolean, SocialUiEvent?) -> Unit,
        socialPlayer: SocialPlayer,
        clEventHandler: ClEventHandler,
        parentView: AppView,
    ) {
        // A null pageSelectionData falls into the else branch. The sheet then asks for the
        // player's own bottom sheet instead of a plain dismiss.
        if (pageSelectionData?.shouldShowBottomSheet() == true) {
            onDismissRequest(true, null)
        } else {
            onDismissRequest(false, OnSocialPlayerBottomSheetRequest(socialPlayer.id))
        }

        // The cancellation is logged after the dismiss request on both branches.
        clEventHandler.onClEvent(
            SocialActionSelectedCancelled(
                socialPlayer,
                parentView,
                AppView.blockPlayer,
            ),
        )
    }
}
