/*
 * Holds a GraphQL input object in which every field is an Apollo Optional wrapping an untyped
 * value, and every field defaults to Optional.Absent. A caller names only the fields it wants to
 * send, and all the others stay Absent. Apollo treats Absent and Optional.Present(null)
 * differently: Absent leaves the field out of the serialized input, while Present(null) sends an
 * explicit null. Because this is a data class, two instances with the same field values are equal,
 * and copy changes one field while keeping the rest.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Each field is typed Any?, so this class never checks what a Present value holds; the wrapped
 * value is passed on unchanged. For example, PinotCapabilitiesByEntityTreatmentInput(pinotBoxShot
 * = Optional.Present(x)) gives an instance where only pinotBoxShot is Present and every other
 * field equals Optional.Absent. Since every parameter has a default, pass arguments by name. A
 * positional call depends on declaration order, so inserting or reordering a field here would
 * quietly move a positional argument into a different field.
 */
data class PinotCapabilitiesByEntityTreatmentInput(
  val pinotAppIcon: Optional<Any?> = Optional.Absent,
  val irmaAppIcon: Optional<Any?> = Optional.Absent,
  val pinotAppIconBillboard: Optional<Any?> = Optional.Absent,
  val pinotPlayGameBillboard: Optional<Any?> = Optional.Absent,
  val pinotAwardsBillboard: Optional<Any?> = Optional.Absent,
  val pinotBannerWithTrailer: Optional<Any?> = Optional.Absent,
  val pinotBoxshotWithReminder: Optional<Any?> = Optional.Absent,
  val pinotBoxShot: Optional<Any?> = Optional.Absent,
  val pinotStandardBoxshot: Optional<Any?> = Optional.Absent,
  val irmaBoxShot: Optional<Any?> = Optional.Absent,
  val irmaStandardBoxshot: Optional<Any?> = Optional.Absent,
  val pinotBoxShotWithRank: Optional<Any?> = Optional.Absent,
  val pinotRankedAppIcon: Optional<Any?> = Optional.Absent,
  val pinotRankedBoxshot: Optional<Any?> = Optional.Absent,
  val pinotCharacterCircle: Optional<Any?> = Optional.Absent,
  val pinotContinueWatching: Optional<Any?> = Optional.Absent,
  val pinotDoubleWideBoxshot: Optional<Any?> = Optional.Absent,
  val pinotDownloadsForYouHeader: Optional<Any?> = Optional.Absent,
  val pinotEpisodicBillboard: Optional<Any?> = Optional.Absent,
  val pinotHorizontalArtworkWithPlayback: Optional<Any?> = Optional.Absent,
  val irmaHorizontalArtworkWithPlayback: Optional<Any?> = Optional.Absent,
  val pinotMobileAppIconDetailCard: Optional<Any?> = Optional.Absent,
  val pinotStandardBillboard: Optional<Any?> = Optional.Absent,
  val pinotStandardEducation: Optional<Any?> = Optional.Absent,
  val pinotReminderBillboard: Optional<Any?> = Optional.Absent,
  val pinotMobileAppIconBillboard: Optional<Any?> = Optional.Absent,
  val pinotCloudAppIconBillboard: Optional<Any?> = Optional.Absent,
  val pinotGamesEducationBillboard: Optional<Any?> = Optional.Absent,
  val pinotStandardEducationBillboard: Optional<Any?> = Optional.Absent,
  val pinotSuggestion: Optional<Any?> = Optional.Absent,
  val irmaSuggestion: Optional<Any?> = Optional.Absent,
  val pinotTallPanel: Optional<Any?> = Optional.Absent,
  val pinotTitleCardWithCharacter: Optional<Any?> = Optional.Absent,
  val pinotTrailerWithAppIcon: Optional<Any?> = Optional.Absent,
  val pinotTripleWideBoxshot: Optional<Any?> = Optional.Absent,
  val pinotPausedPlaybackAd: Optional<Any?> = Optional.Absent,
  val pinotEclipseSmallBoxshot: Optional<Any?> = Optional.Absent,
  val pinotPrelaunchBillboard: Optional<Any?> = Optional.Absent,
  val pinotSpecialLaunchBillboard: Optional<Any?> = Optional.Absent,
  val pinotEclipseExtraSmallContinueWatching: Optional<Any?> = Optional.Absent,
  val pinotSmallBoxshot: Optional<Any?> = Optional.Absent,
  val pinotTextCard: Optional<Any?> = Optional.Absent,
  val CREX_pinotConversationalCard: Optional<Any?> = Optional.Absent,
  val CREX_pinotSuggestion: Optional<Any?> = Optional.Absent,
  val pinotStandardCard: Optional<Any?> = Optional.Absent,
  val pinotRankedCard: Optional<Any?> = Optional.Absent,
  val pinotStandardDestination: Optional<Any?> = Optional.Absent,
  val pinotStandardEpisodic: Optional<Any?> = Optional.Absent,
  val pinotStandardMobileAppIcon: Optional<Any?> = Optional.Absent,
  val pinotStandardCloudAppIcon: Optional<Any?> = Optional.Absent,
  val pinotPostPlayStandardTile: Optional<Any?> = Optional.Absent,
  val pinotPostPlayStandardTitleArt: Optional<Any?> = Optional.Absent,
  val pinotPostPlayActionTitleArt: Optional<Any?> = Optional.Absent,
  val pinotPostPlayCountdownTile: Optional<Any?> = Optional.Absent,
  val pinotPostPlayPreviewTile: Optional<Any?> = Optional.Absent,
  val pinotPostPlayStandardTeaser: Optional<Any?> = Optional.Absent,
  val ab67034_pinotVerticalClipCard: Optional<Any?> = Optional.Absent,
  val ab67034_pinotVerticalClipTile: Optional<Any?> = Optional.Absent,
)
