package com.netflix.hawkins.consumer.component.input

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The paddings of a text input: around the text for each [InputSize], and between the parts of
 * its supporting content.
 */
enum class InputSpacing(
    val mediumHorizontalPadding: Dp,
    val mediumVerticalPadding: Dp,
    val smallHorizontalPadding: Dp,
    val smallVerticalPadding: Dp,
    val itemSpacing: Dp,
    val iconVerticalPadding: Dp,
    val iconEndPadding: Dp,
) {
    Input(
        mediumHorizontalPadding = 16.dp,
        mediumVerticalPadding = 8.dp,
        smallHorizontalPadding = 12.dp,
        smallVerticalPadding = 4.dp,
        itemSpacing = 4.dp,
        iconVerticalPadding = 2.dp,
        iconEndPadding = 4.dp,
    ),
}
