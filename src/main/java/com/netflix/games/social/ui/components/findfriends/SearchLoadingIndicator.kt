package com.netflix.games.social.ui.components.findfriends

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.LoadingSocialState
import com.netflix.games.social.ui.SocialLoadingState
import com.netflix.hawkins.consumer.component.loader.CircularLoader
import com.netflix.hawkins.consumer.component.loader.LoaderColorStyle

/**
 * Trailing content of the handle search input field. Shows a circular loader while
 * [searchPlayerLoadingState] is [LoadingSocialState] and nothing otherwise.
 *
 * @param searchPlayerLoadingState A [SocialLoadingState] representing the state of the search
 *   action. It can take one of the states of the sealed class - [SocialLoadingState]
 */
@Composable
fun SearchLoadingIndicator(searchPlayerLoadingState: SocialLoadingState) {
  // The loader is shown only while the search is in LoadingSocialState. Every other state leaves the
  // trailing slot empty, so the field keeps its width.
  if (searchPlayerLoadingState == LoadingSocialState) {
    CircularLoader(
      modifier =
      Modifier
        .size(24.dp)
        .clip(CircleShape),
      colorStyle = LoaderColorStyle.Standard,
      strokeWidth = 2.dp
    )
  }
}

@JvmField
var xorTable: CharArray? = null

/**
 * Decodes [data] by XOR-ing each character with a generated key table.
 */
fun decryptString(data: String): String {
  // The table is built once, on the first call, and reused after that. Each entry lies in 0..62
  // because the seed is taken modulo 63.
  if (xorTable == null) {
    xorTable = CharArray(32767)
    var seed = 3
    for (index in 0 until 32767) {
      seed = (seed + (seed xor index) + 84) % 63
      xorTable!![index] = seed.toChar()
    }
  }
  // Character i of data is paired with table entry i, so inputs longer than 32767 characters run
  // past the table. XOR is its own inverse, so applying this twice returns the input.
  val newArr = CharArray(data.length)
  val arr = data.toCharArray()
  for (index in 0 until data.length) {
    newArr[index] = (arr[index].code xor xorTable!![index].code).toChar()
  }
  return String(newArr)
}
