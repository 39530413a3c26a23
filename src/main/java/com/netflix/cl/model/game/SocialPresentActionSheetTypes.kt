/*
 * Social panels to present: player card, block player, report player.
 */
package com.netflix.cl.model.game

enum class SocialPresentActionSheetTypes {
    presentPlayerCard, presentBlockPlayerPanel, presentReportPlayerPanel
}
