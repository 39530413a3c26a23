/*
 * Draws a HawkinsTooltip that shows the handle-suggestion string, with its notch placed at the
 * bottom centre.
 */
package com.netflix.mediaclient.ui.identity

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltipNotchPlacement
import com.netflix.mediaclient.ui.widget.tooltip.TooltipDismissListener
import com.netflix.nfgsdk.R

@Suppress("ktlint:standard:function-naming")
internal object IdentityTooltipLambda {
    /**
     * Must be called inside a composition, because stringResource reads the resources of the
     * current composition.
     */
    @Composable
    fun invoke(
        scope: BoxScope,
        tooltipDismissListener: TooltipDismissListener
    ) = HawkinsTooltip(
        text = stringResource(id = R.string.suggest_handle_tooltip),
        placement = HawkinsTooltipNotchPlacement.BottomCenter,
    )
}
