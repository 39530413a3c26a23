/*
 * Draws a 44dp clickable image of the app icon that sends a back-to-game event to a
 * UiEventHandler. The icon drawable is turned into a bitmap for Image. The button's content
 * description and click label come from a string that decodeString produces when the file's
 * properties initialize. decodeString builds a shared character table on its first call, stores it
 * in decodeTable and reuses it afterwards.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.netflix.mediaclient.util.WindowUtils
import com.netflix.nfgsdk.R

/**
 * Image button that sends [BaseUiEvent.BackToGame] to the handler when clicked.
 *
 * Shows the icon from WindowUtils.getAppIconDrawable; in inspection mode it shows a
 * bundled icon instead.
 */
@Composable
fun BackToGameButton(
    handler: UiEventHandler,
    modifier: Modifier = Modifier
) {
    // LocalInspectionMode is true in previews, where a bundled drawable replaces the app icon
    // lookup.
    val gameAppIcon = if (LocalInspectionMode.current) {
        // Inspection mode: use the bundled icon
        AppCompatResources.getDrawable(LocalContext.current, R.drawable.ic_hawkins_apple_jumbo)!!.toBitmap()
    } else {
        val context = LocalContext.current
        WindowUtils.getAppIconDrawable(context).toBitmap()
    }
    // Both branches give an Android Bitmap, which is wrapped as the ImageBitmap that Image needs;
    // this runs again on every recomposition.
    val imageBitmap = gameAppIcon.asImageBitmap()

    // One label serves as both the screen-reader description and the click action label, and the
    // unbounded ripple can draw past the 44dp bounds.
    Image(
        bitmap = imageBitmap,
        contentDescription = backToGameLabel,
        modifier = modifier
            .size(BACK_TO_GAME_SIZE)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClickLabel = backToGameLabel,
                role = Role.Button,
                onClick = {
                    handler.onUiEvent(BaseUiEvent.BackToGame)
                }
            ),
        contentScale = ContentScale.Fit
    )
}

internal val BACK_TO_GAME_SIZE = 44.dp

/** Lookup table for [decodeString], built on first use. */
@JvmField
var decodeTable: CharArray? = null

/**
 * Computed once at initialization, so this may be the call that first builds decodeTable.
 */
private var backToGameLabel: String = decodeString("")

/** Decodes a string kept in encoded form by xor-ing each char with [decodeTable]. */
fun decodeString(s: String): String {
    // The table is built only when decodeTable is null, and later calls reuse the cached array.
    val table = decodeTable ?: CharArray(32767).also { built ->
        var key = 3
        for (index in 0 until 32767) {
            // Each key depends on the previous key and its index and always falls in 0..62: index
            // 0 gives (3 + 3 + 38) % 63 = 44, and index 1 gives (44 + 45 + 38) % 63 = 1.
            key = (key + (key xor index) + 38) % 63
            built[index] = key.toChar()
        }
        decodeTable = built
    }
    val result = CharArray(s.length)
    val chars = s.toCharArray()
    // Input char i is xor-ed with table entry i, so the output has the input's length and applying
    // the function twice returns the input.
    for (index in s.indices) {
        result[index] = (chars[index].code xor table[index].code).toChar()
    }
    return String(result)
}
