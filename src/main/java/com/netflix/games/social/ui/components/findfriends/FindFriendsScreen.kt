package com.netflix.games.social.ui.components.findfriends

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.DefaultSocialState
import com.netflix.games.social.ui.Fail
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.LoadingSocialState
import com.netflix.games.social.ui.SocialLoadingState
import com.netflix.games.social.ui.Success
import com.netflix.games.social.ui.SuccessWithResponse
import com.netflix.games.social.ui.components.socialplayerslist.PlayerRowLayout
import com.netflix.games.social.ui.viewmodels.socialevents.OnSearchByHandleClick
import com.netflix.hawkins.consumer.component.input.EmptySupportingContent
import com.netflix.hawkins.consumer.component.input.ErrorSupportingContent
import com.netflix.hawkins.consumer.component.input.textField
import com.netflix.hawkins.consumer.component.input.SupportingContent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Component to render content for Find friends screen. It includes the handle input field.
 *
 * @param uiEventHandler A [UiEventHandler] which receives the search event when a handle search
 * is submitted.
 * @param modifier A [Modifier] used for subsequent layout modifications
 * @param searchPlayerLoadingState A [SocialLoadingState] representing the state of the search
 *   action. It can take one of the states of the sealed class - [SocialLoadingState]
 */
@Composable
fun FindFriendsContent(
  uiEventHandler: UiEventHandler,
  modifier: Modifier = Modifier,
  searchPlayerLoadingState: SocialLoadingState
) {
  val focusManager = LocalFocusManager.current
  // Both values are remembered, so they survive recomposition. They reset only when this
  // composable leaves the composition.
  val text = remember { mutableStateOf("") }
  val isUserTyping = remember { mutableStateOf(false) }

  val searchPlayerNotFoundMsg = stringResource(R.string.social_add_friends_screen_handle_not_found_error)
  val searchForSelfErrorMsg =
    stringResource(R.string.social_add_friends_screen_cannot_search_for_self_error)

  // Keying on the search state and the typing flag builds a new derived state whenever either
  // changes. The two messages are read here in composition, because resolveSearchFieldState runs
  // outside it and cannot call stringResource.
  val supportingContent = remember(
    searchPlayerLoadingState,
    isUserTyping.value
  ) {
    derivedStateOf {
      resolveSearchFieldState(
        searchPlayerLoadingState,
        searchPlayerNotFoundMsg,
        searchForSelfErrorMsg,
        isUserTyping
      )
    }
  }

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top
  ) {
    PlayerRowLayout.PlayerRowContent(
      stringResource(id = R.string.social_add_friends_find_by_game_handle)
    )
    Spacer(
      modifier = Modifier.height(8.dp)
    )
    Row(
      modifier =
        Modifier
          .fillMaxWidth()
          .heightIn(min = 82.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      textField(
        label = stringResource(R.string.social_add_friends_find_by_game_handle_hint_text),
        text = text.value,
        onTextChange = {
          onHandleTextChanged(isUserTyping, text, it)
        },
        modifier =
          Modifier
            .weight(weight = 1f)
            .withTestTag(tag = "test_tag_search_by_handle_input_field"),
        trailingContent = {
          SearchLoadingIndicator(searchPlayerLoadingState)
        },
        validation = supportingContent.value,
        keyboardOptions =
          KeyboardOptions(
            autoCorrect = false,
            imeAction = ImeAction.Search
          ),
        keyboardActions = KeyboardActions(
          onSearch = {
            onHandleSearchSubmitted(
              focusManager,
              uiEventHandler,
              isUserTyping,
              text,
              this
            )
          }
        ),
        interactionSource = remember { MutableInteractionSource() }
      )
    }
  }
}

/**
 * Resolves the supporting content of the handle input field from the state of the search action.
 *
 * @param searchPlayerLoadingState A [SocialLoadingState] representing the state of the search
 *   action. It can take one of the states of the sealed class - [SocialLoadingState]
 * @param searchPlayerNotFoundMsg A string value to be used for not found state of a handle
 * @param searchForSelfErrorStr A string value for the case when the user is trying to search for
 * the profile itself
 * @param isUserTyping A variable to understand if the user is currently typing the input or not
 */
private fun resolveSearchFieldState(
  searchPlayerLoadingState: SocialLoadingState,
  searchPlayerNotFoundMsg: String,
  searchForSelfErrorStr: String,
  isUserTyping: MutableState<Boolean>
): SupportingContent =
  if (isUserTyping.value) {
    // While the user is editing, any error from the previous search is hidden, so it never appears
    // next to text it no longer describes.
    EmptySupportingContent("")
  } else {
    when (searchPlayerLoadingState) {
      is Fail -> {
        // Only these two error codes produce a message. Any other Fail code leaves the field
        // without supporting text.
        when (searchPlayerLoadingState.error.code) {
          // Handle not found
          -6003 -> {
            ErrorSupportingContent(searchPlayerNotFoundMsg)
          }

          // Search for the user's own handle
          -6005 -> {
            ErrorSupportingContent(searchForSelfErrorStr)
          }

          else -> {
            EmptySupportingContent("")
          }
        }
      }

      is LoadedSocialState<*>,
      is Success<*>,
      is SuccessWithResponse<*>,
      DefaultSocialState,
      LoadingSocialState -> {
        EmptySupportingContent("")
      }
    }
  }

/**
 * Invoke on text changes in the input field.
 *
 * @param isUserTyping A variable to understand if the user is currently typing the input or not
 * @param text A [MutableState] of [String] defines the current content of the text
 * @param updatedText A [String] that is being set as a new content of the input
 */
private fun onHandleTextChanged(
  isUserTyping: MutableState<Boolean>,
  text: MutableState<String>,
  updatedText: String
) {
  // The flag is set on every keystroke, which clears a shown error as soon as the handle is
  // edited. It stays set until the next submit.
  isUserTyping.value = true
  text.value = updatedText
}

/**
 * Invoked when a search is submitted from the keyboard.
 *
 * @param focusManager A [FocusManager] responsible to clear all the focus from the user input
 * @param uiEventHandler A [UiEventHandler] which receives the search event for a non-blank handle
 * @param isUserTyping A variable to understand if the user is currently typing the input or not
 * @param text A [MutableState] of [String] defines the current content of the text
 * @param keyboardActionScope The [KeyboardActionScope] of the search action
 */
private fun onHandleSearchSubmitted(
  focusManager: FocusManager,
  uiEventHandler: UiEventHandler,
  isUserTyping: MutableState<Boolean>,
  text: MutableState<String>,
  keyboardActionScope: KeyboardActionScope
) {
  // The flag is reset before the event is sent, so the result of this search can show its error
  // again. This happens even for blank input, which removes a stale error without starting a
  // search.
  isUserTyping.value = false
  focusManager.clearFocus()
  // Empty or whitespace-only input sends no event. Any other text is sent exactly as typed, with
  // surrounding spaces kept.
  if (text.value.isNotBlank()) {
    uiEventHandler.onUiEvent(OnSearchByHandleClick(text.value))
  }
}
