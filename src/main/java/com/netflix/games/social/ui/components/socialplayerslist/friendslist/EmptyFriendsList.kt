/*
 * Draws the empty friends-list state: a decorative image, a heading, a body message and a primary
 * button that calls back to add friends. The layout is one centred column with fixed 12dp gaps,
 * and the caller gets the button's click through onAddFriendsClicked.
 */
package com.netflix.games.social.ui.components.socialplayerslist.friendslist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.ButtonTextOnlyContent
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.text.StringTextWithTokens
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.mediaclient.util.TestTags
import com.netflix.nfgsdk.R

/**
 * Content drawn when there's no friends currently available.
 */
@Composable
fun EmptyFriendsListContent(
  onAddFriendsClicked: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Modifier order matters here: padding comes before clip, so the 12dp padding stays outside the
  // 8dp rounded clip and only the inner content area gets rounded corners.
  Column(
    modifier =
      modifier
        .wrapContentSize()
        .padding(12.dp)
        .clip(RoundedCornerShape(8.dp)),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // A null contentDescription marks the image as decorative, so accessibility services skip it.
    Image(
      painterResource(R.drawable.empty_state_avatars),
      contentDescription = null,
    )
    // minLines = 2 reserves two lines of height even for a short header, which keeps the layout
    // stable across translations.
    StringTextWithTokens(
      text = stringResource(R.string.social_friends_screen_empty_state_header),
      color = Token.Color.Foreground,
      typographyToken = TypographyToken.SubheaderStandardHeavy,
      textAlign = TextAlign.Center,
      minLines = 2,
      modifier = Modifier.semantics {
        // Marks the header as a heading so screen-reader users can jump to it.
        heading()
      }
    )
    // Three reserved lines keep the body block's height fixed whatever the string's length.
    StringTextWithTokens(
      text = stringResource(R.string.social_friends_screen_empty_state_body),
      color = Token.Color.ForegroundSubtle,
      typographyToken = TypographyToken.BodyStandard,
      textAlign = TextAlign.Center,
      minLines = 3
    )
    // The test tag lets UI tests find this button, and its onClick is the caller's lambda, passed
    // straight through.
    ButtonTextOnlyContent(
      variant = ButtonVariant.Primary,
      text = stringResource(R.string.social_friends_screen_empty_state_add_friends_cta_button),
      onClick = onAddFriendsClicked,
      modifier = TestTags.withTestTag(Modifier, "empty_friends_list_add_friends_button")
    )
  }
}
