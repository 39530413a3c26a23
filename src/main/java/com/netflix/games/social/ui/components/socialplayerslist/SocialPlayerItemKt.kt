/*
 * Draws one row of a social players list: an avatar on the left, then a column stacking the
 * player's handle, an in-game presence line and a same-account suggestion hint. playerRow calls
 * the three text composables in a fixed order. Each one reads only the SocialPlayer it is given
 * and decides by itself whether to draw anything, so the column can hold zero to three lines. No
 * state is kept between calls.
 */
package com.netflix.games.social.ui.components.socialplayerslist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.ui.components.socialplayerdetails.PlayerAvatars
import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.text.FormattedMarkdown
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.StringResourceText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.nfgsdk.R

@Composable
fun playerRow(
    modifier: Modifier = Modifier,
    socialPlayer: SocialPlayer,
) {
    // The caller's modifier comes first, and full width and 3.dp padding on every side are chained
    // after it.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(3.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PlayerAvatars.PlayerDetails(socialPlayer = socialPlayer)
        Spacer(modifier = Modifier.size(8.dp))
        // With Top arrangement, the remaining lines stay packed at the top when some are absent.
        // The column has 3.dp of vertical and end padding but no start padding, because the 8.dp
        // spacer already separates it from the avatar.
        Column(
            modifier =
                Modifier
                    .padding(vertical = 3.dp)
                    .padding(end = 3.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            playerName(socialPlayer)
            presenceText(socialPlayer)
            suggestedEvidence(socialPlayer)
        }
    }
}

@Composable
fun playerName(socialPlayer: SocialPlayer) {
    // A null handle draws nothing, so the row has no name line. A present handle is clipped to one
    // line.
    socialPlayer.handle?.let { title ->
        HawkinsText(
            modifier = Modifier.padding(vertical = 2.dp),
            text = title,
            color = Token.Color.Foreground,
            typographyToken = TypographyToken.BodyStandardHeavy,
            maxLines = 1,
        )
    }
}

@Composable
fun presenceText(
    socialPlayer: SocialPlayer,
    modifier: Modifier = Modifier,
) {
    // Both checks must pass, so an available player who is only SUGGESTED, or a connected player
    // who is not Available, shows no presence line.
    if (socialPlayer.status == AvailabilityStatus.Available) {
        if (socialPlayer.socialRelationship == ConnectionState.CONNECTED) {
            // takeIf drops a null, empty or whitespace-only app title, and then nothing is drawn.
            // Otherwise the title is filled into the string resource, parsed as markdown and shown
            // on up to two lines.
            socialPlayer
                .presenceAppTitle
                ?.takeIf { it.isNotBlank() }
                ?.let { appTitle ->
                    StringResourceText(
                        modifier = modifier,
                        string =
                            FormattedMarkdown(
                                stringResource(
                                    R.string.social_friends_screen_player_presence_game,
                                    appTitle,
                                ),
                            ),
                        color = Token.Color.ForegroundSubtle,
                        typography = TypographyToken.Caption,
                        maxLines = 2,
                    )
                }
        }
    }
}

@Composable
fun suggestedEvidence(
    socialPlayer: SocialPlayer,
    modifier: Modifier = Modifier,
) {
    if (socialPlayer.socialRelationship == ConnectionState.SUGGESTED) {
        val evidences = socialPlayer.socialEvidences

        // Only SAME_ACCOUNT evidence produces text. An empty list or other evidence values draw
        // nothing, and duplicate entries still give a single line because any stops at the first
        // match.
        if (evidences.any { it == SocialEvidence.SAME_ACCOUNT }) {
            StringResourceText(
                modifier = modifier,
                string =
                    FormattedMarkdown(
                        stringResource(R.string.social_add_friends_screen_suggest_friends_same_account_evidence),
                    ),
                color = Token.Color.ForegroundSubtle,
                typography = TypographyToken.Caption,
                maxLines = 1,
            )
        }
    }
}
