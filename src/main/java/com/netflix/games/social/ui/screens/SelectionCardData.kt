/*
 * Holds a selection card's string resources and its Hawkins icon.
 */
package com.netflix.games.social.ui.screens

import androidx.annotation.StringRes
import com.netflix.hawkins.consumer.icons.HawkinsIcon

data class SelectionCardData(
  @StringRes val textRes: Int,
  @StringRes val desc: Int,
  val hawkinsIcon: HawkinsIcon,
)
