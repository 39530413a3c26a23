/*
 * Lays out the online visibility choices as a single-choice list of cards. The map gives each
 * setting its title, description and icon, and because linkedMapOf keeps insertion order, ONLY_ME
 * comes before ONLY_FRIENDS when it is iterated. OptionList is generic over the key and draws the
 * pairs in the order given. It keeps no selection of its own, so the caller must pass the new
 * selectedOption back in before the highlight moves.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.currentColor
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/** The online visibility choices, in the order the screen lists them. */
internal val onlineVisibilitySettingDataMap: Map<OnlineVisibilitySetting, SelectionCardData> = linkedMapOf(
    OnlineVisibilitySetting.ONLY_ME to SelectionCardData(
        textRes = R.string.social_online_visibility_only_me,
        desc = R.string.social_online_visibility_only_me_description,
        hawkinsIcon = HawkinsIcon.LockIcon,
    ),
    OnlineVisibilitySetting.ONLY_FRIENDS to SelectionCardData(
        textRes = R.string.social_online_visibility_only_friends,
        desc = R.string.social_online_visibility_only_friends_description,
        hawkinsIcon = HawkinsIcon.UserListIcon,
    ),
)

/**
 * One selectable card per option; the card of [selectedOption] is outlined and shows a checkmark.
 * [onSelect] gets the key of the card tapped.
 */
@Composable
internal fun <K> OptionList(
    options: List<Pair<K, SelectionCardData>>,
    selectedOption: K?,
    modifier: Modifier = Modifier,
    onSelect: (K) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A key counts as selected by equality, so a null selectedOption marks no card. Example:
        // with ONLY_FRIENDS selected, only the second card gets the outline and checkmark.
        options.forEach { (key, data) ->
            val selected = key == selectedOption
            // One shape is shared by the background and the border, so the outline follows the
            // same 8dp corners.
            val shape = RoundedCornerShape(8.dp)
            // Background, border and selectable come before padding, so they cover the whole card
            // and the whole card takes taps. An unselected card gets a 0dp border in its own
            // background colour, which shows no outline. The test tag uses the key's string form,
            // for example test_tag_option_ONLY_ME.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Token.Color.GrayT10.currentColor(), shape)
                    .border(
                        width = if (selected) 2.dp else 0.dp,
                        color = if (selected) Token.Color.Foreground.currentColor() else Token.Color.GrayT10.currentColor(),
                        shape = shape,
                    )
                    .selectable(selected = selected, role = Role.RadioButton) { onSelect(key) }
                    .padding(12.dp)
                    .withTestTag("test_tag_option_$key"),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Decorative; the title and description carry the meaning for accessibility.
                HawkinsIconComponent(icon = data.hawkinsIcon, contentDescription = null)
                // Weight 1 takes the width left over, which pushes the checkmark to the end of the
                // row.
                Column(modifier = Modifier.weight(1f)) {
                    HawkinsText(
                        text = stringResource(data.textRes),
                        typographyToken = TypographyToken.BodyStandardHeavy,
                    )
                    HawkinsText(
                        text = stringResource(data.desc),
                        color = Token.Color.ForegroundSubtle,
                        typographyToken = TypographyToken.BodySmall,
                    )
                }
                // The checkmark appears only on the selected card, alongside the 2dp outline.
                if (selected) {
                    HawkinsIconComponent(icon = HawkinsIcon.CheckmarkIcon, contentDescription = null)
                }
            }
        }
    }
}
