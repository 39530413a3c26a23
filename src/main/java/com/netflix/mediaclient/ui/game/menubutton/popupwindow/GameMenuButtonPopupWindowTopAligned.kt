/*
 * Top-corner variant of the game menu button popup that supplies only the top-aligned animation
 * style.
 */
package com.netflix.mediaclient.ui.game.menubutton.popupwindow

import android.content.Context
import com.netflix.nfgsdk.R

class GameMenuButtonPopupWindowTopAligned(
    context: Context,
    onShowPopupDialog: () -> Unit,
    onMenuButtonClicked: () -> Unit
) : GameMenuButtonPopupWindow(context, onShowPopupDialog, onMenuButtonClicked) {
    override val menuAccessAnimatedStyle: Int =
        R.style.MenuAccessButtonAnimationTopAligned
}
