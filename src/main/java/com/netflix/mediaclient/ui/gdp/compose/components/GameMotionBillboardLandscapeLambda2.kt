/*
 * Supplies a Compose callback that takes a BoxScope, a Throwable, the Composer and a change mask,
 * and has an empty body, so it emits no UI.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

internal object GameMotionBillboardLandscapeLambda2 :
    Function4<BoxScope, Throwable, Composer, Int, Unit> {
    override fun invoke(
        scope: BoxScope,
        t: Throwable,
        composer: Composer,
        changed: Int
    ) {
    }
}
