package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Empty action content for the custom app bar.
 */
internal object CustomAppBarLambda2 : Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(scope : RowScope, composer : Composer, changed : Int) {
        // Nothing to draw; skip the group when the inputs are unchanged
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
