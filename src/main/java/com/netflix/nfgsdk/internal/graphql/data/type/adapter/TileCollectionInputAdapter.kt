/*
 * Writes a TileCollectionInput as the field list of a GraphQL input object, with one possible
 * entry per tile-style property. toJson walks the properties in a fixed order. For each property
 * whose Optional is Present, it writes the JSON key and then hands the value to that property's
 * own input adapter. That adapter is wrapped so the value is written as a nested object, may be
 * null, and is unwrapped from Optional. Absent properties leave no trace in the output, so an
 * omitted field stays distinguishable from an explicit null. fromJson is refused, so the adapter
 * only serializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.TileCollectionInput

object TileCollectionInputAdapter : Adapter<TileCollectionInput> {
  /**
   * Always throws, because an input type may only be written into a request. Meeting one while
   * reading a response is reported through AdapterErrors.inputTypeInOutput, with the reader, the
   * adapters and the fixed message, instead of returning a value.
   */
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): TileCollectionInput {
    throw AdapterErrors.inputTypeInOutput(reader, "reader", adapters, "customScalarAdapters",
        "Input type used in output position")
  }

  /**
   * Writes only name/value pairs and never calls beginObject or endObject, so the caller must
   * already have opened the enclosing object and must close it afterwards. Keys come out in the
   * order of the if-blocks below, and each key is written at most once per call.
   */
  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    `value`: TileCollectionInput,
  ) {
    // Every block follows one pattern: test for Present, then write the key, then write the value.
    // The check has to come before writer.name, or a key would be left dangling with no value.
    // Example: pinotAppIcon = Optional.Absent writes nothing, while Optional.Present(null) writes
    // "pinotAppIcon": null.
    if (value.pinotAppIcon is Optional.Present) {
      writer.name("pinotAppIcon")
      // The call passes inward: optional() unwraps the Present value, and nullable() writes a JSON
      // null if that value is null, otherwise delegating. obj() then surrounds
      // PinotAppIconInputAdapter's output with beginObject and endObject, so the field becomes a
      // nested object.
      PinotAppIconInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotAppIcon)
    }
    // Prefixes such as pinot and irma are only part of the key string, and nothing here branches
    // on them. Each pair, like pinotAppIcon and irmaAppIcon, is therefore an independent,
    // separately optional field.
    if (value.irmaAppIcon is Optional.Present) {
      writer.name("irmaAppIcon")
      IrmaAppIconInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.irmaAppIcon)
    }
    if (value.pinotAppIconBillboard is Optional.Present) {
      writer.name("pinotAppIconBillboard")
      PinotAppIconBillboardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotAppIconBillboard)
    }
    if (value.pinotPlayGameBillboard is Optional.Present) {
      writer.name("pinotPlayGameBillboard")
      PinotPlayGameBillboardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotPlayGameBillboard)
    }
    if (value.pinotAwardsBillboard is Optional.Present) {
      writer.name("pinotAwardsBillboard")
      PinotAwardsBillboardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotAwardsBillboard)
    }
    if (value.pinotBannerWithTrailer is Optional.Present) {
      writer.name("pinotBannerWithTrailer")
      PinotBannerWithTrailerInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotBannerWithTrailer)
    }
    if (value.pinotBoxshotWithReminder is Optional.Present) {
      writer.name("pinotBoxshotWithReminder")
      PinotBoxshotWithReminderInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotBoxshotWithReminder)
    }
    // pinotBoxShot and pinotStandardBoxshot differ in letter case as well as in wording. JSON keys
    // are case-sensitive, so each string passed to writer.name must match the expected key
    // exactly.
    if (value.pinotBoxShot is Optional.Present) {
      writer.name("pinotBoxShot")
      PinotBoxShotInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotBoxShot)
    }
    if (value.pinotStandardBoxshot is Optional.Present) {
      writer.name("pinotStandardBoxshot")
      PinotStandardBoxshotInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotStandardBoxshot)
    }
    if (value.irmaBoxShot is Optional.Present) {
      writer.name("irmaBoxShot")
      IrmaBoxShotInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.irmaBoxShot)
    }
    if (value.irmaStandardBoxshot is Optional.Present) {
      writer.name("irmaStandardBoxshot")
      IrmaStandardBoxshotInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.irmaStandardBoxshot)
    }
    if (value.pinotBoxShotWithRank is Optional.Present) {
      writer.name("pinotBoxShotWithRank")
      PinotBoxShotWithRankInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotBoxShotWithRank)
    }
    // pinotRankedAppIcon and pinotRankedBoxshot go through their own adapters, not
    // RankedCardInputAdapter, so their content is whatever those adapters emit.
    if (value.pinotRankedAppIcon is Optional.Present) {
      writer.name("pinotRankedAppIcon")
      PinotRankedAppIconInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotRankedAppIcon)
    }
    if (value.pinotRankedBoxshot is Optional.Present) {
      writer.name("pinotRankedBoxshot")
      PinotRankedBoxshotInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotRankedBoxshot)
    }
    if (value.pinotCharacterCircle is Optional.Present) {
      writer.name("pinotCharacterCircle")
      PinotCharacterCircleInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotCharacterCircle)
    }
    if (value.pinotContinueWatching is Optional.Present) {
      writer.name("pinotContinueWatching")
      PinotContinueWatchingInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotContinueWatching)
    }
    if (value.pinotDoubleWideBoxshot is Optional.Present) {
      writer.name("pinotDoubleWideBoxshot")
      PinotDoubleWideBoxshotInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotDoubleWideBoxshot)
    }
    if (value.pinotDownloadsForYouHeader is Optional.Present) {
      writer.name("pinotDownloadsForYouHeader")
      PinotDownloadsForYouHeaderInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotDownloadsForYouHeader)
    }
    if (value.pinotEpisodicBillboard is Optional.Present) {
      writer.name("pinotEpisodicBillboard")
      PinotEpisodicBillboardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotEpisodicBillboard)
    }
    // Any number of these fields may be Present at once, because the adapter does not enforce a
    // single tile kind. That choice rests with whoever builds the TileCollectionInput.
    if (value.pinotHorizontalArtworkWithPlayback is Optional.Present) {
      writer.name("pinotHorizontalArtworkWithPlayback")
      PinotHorizontalArtworkWithPlaybackInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotHorizontalArtworkWithPlayback)
    }
    if (value.irmaHorizontalArtworkWithPlayback is Optional.Present) {
      writer.name("irmaHorizontalArtworkWithPlayback")
      IrmaHorizontalArtworkWithPlaybackInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.irmaHorizontalArtworkWithPlayback)
    }
    if (value.pinotMobileAppIconDetailCard is Optional.Present) {
      writer.name("pinotMobileAppIconDetailCard")
      PinotMobileAppIconDetailCardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotMobileAppIconDetailCard)
    }
    if (value.pinotStandardBillboard is Optional.Present) {
      writer.name("pinotStandardBillboard")
      PinotStandardBillboardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotStandardBillboard)
    }
    if (value.pinotStandardEducation is Optional.Present) {
      writer.name("pinotStandardEducation")
      PinotStandardEducationInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotStandardEducation)
    }
    if (value.pinotReminderBillboard is Optional.Present) {
      writer.name("pinotReminderBillboard")
      PinotReminderBillboardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotReminderBillboard)
    }
    if (value.pinotMobileAppIconBillboard is Optional.Present) {
      writer.name("pinotMobileAppIconBillboard")
      PinotMobileAppIconBillboardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotMobileAppIconBillboard)
    }
    if (value.pinotCloudAppIconBillboard is Optional.Present) {
      writer.name("pinotCloudAppIconBillboard")
      PinotCloudAppIconBillboardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotCloudAppIconBillboard)
    }
    if (value.pinotGamesEducationBillboard is Optional.Present) {
      writer.name("pinotGamesEducationBillboard")
      PinotGamesEducationBillboardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotGamesEducationBillboard)
    }
    // pinotStandardEducation and pinotStandardEducationBillboard are distinct keys with distinct
    // adapters, and neither is derived from the other. Setting one never fills in the other.
    if (value.pinotStandardEducationBillboard is Optional.Present) {
      writer.name("pinotStandardEducationBillboard")
      PinotStandardEducationBillboardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotStandardEducationBillboard)
    }
    if (value.pinotSuggestion is Optional.Present) {
      writer.name("pinotSuggestion")
      PinotSuggestionInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotSuggestion)
    }
    if (value.irmaSuggestion is Optional.Present) {
      writer.name("irmaSuggestion")
      IrmaSuggestionInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.irmaSuggestion)
    }
    if (value.pinotTallPanel is Optional.Present) {
      writer.name("pinotTallPanel")
      PinotTallPanelInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotTallPanel)
    }
    if (value.pinotTitleCardWithCharacter is Optional.Present) {
      writer.name("pinotTitleCardWithCharacter")
      PinotTitleCardWithCharacterInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotTitleCardWithCharacter)
    }
    if (value.pinotTrailerWithAppIcon is Optional.Present) {
      writer.name("pinotTrailerWithAppIcon")
      PinotTrailerWithAppIconInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotTrailerWithAppIcon)
    }
    if (value.pinotTripleWideBoxshot is Optional.Present) {
      writer.name("pinotTripleWideBoxshot")
      PinotTripleWideBoxshotInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotTripleWideBoxshot)
    }
    // To add a field, add a block in the same shape. Its placement only changes key order in the
    // output, and key order carries no meaning in a JSON object.
    if (value.pinotPausedPlaybackAd is Optional.Present) {
      writer.name("pinotPausedPlaybackAd")
      PinotPausedPlaybackAdInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotPausedPlaybackAd)
    }
    if (value.pinotEclipseSmallBoxshot is Optional.Present) {
      writer.name("pinotEclipseSmallBoxshot")
      PinotEclipseSmallBoxshotInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotEclipseSmallBoxshot)
    }
    if (value.pinotPrelaunchBillboard is Optional.Present) {
      writer.name("pinotPrelaunchBillboard")
      PinotPrelaunchBillboardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotPrelaunchBillboard)
    }
    if (value.pinotSpecialLaunchBillboard is Optional.Present) {
      writer.name("pinotSpecialLaunchBillboard")
      PinotSpecialLaunchBillboardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotSpecialLaunchBillboard)
    }
    if (value.pinotEclipseExtraSmallContinueWatching is Optional.Present) {
      writer.name("pinotEclipseExtraSmallContinueWatching")
      PinotEclipseExtraSmallContinueWatchingInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotEclipseExtraSmallContinueWatching)
    }
    if (value.pinotSmallBoxshot is Optional.Present) {
      writer.name("pinotSmallBoxshot")
      PinotSmallBoxshotInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotSmallBoxshot)
    }
    if (value.pinotTextCard is Optional.Present) {
      writer.name("pinotTextCard")
      PinotTextCardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotTextCard)
    }
    // Here the property and the key are both CREX_pinotConversationalCard, while the adapter is
    // CrexPinotConversationalCardInputAdapter. The key string, not the adapter name, decides what
    // appears in the request.
    if (value.CREX_pinotConversationalCard is Optional.Present) {
      writer.name("CREX_pinotConversationalCard")
      CrexPinotConversationalCardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.CREX_pinotConversationalCard)
    }
    // The Kotlin property is crexPinotSuggestion, but the written key is CREX_pinotSuggestion.
    // Renaming the property therefore leaves the JSON unchanged, and the key string must be edited
    // on its own.
    if (value.crexPinotSuggestion is Optional.Present) {
      writer.name("CREX_pinotSuggestion")
      CrexPinotSuggestionInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.crexPinotSuggestion)
    }
    if (value.pinotStandardCard is Optional.Present) {
      writer.name("pinotStandardCard")
      PinotStandardCardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotStandardCard)
    }
    // pinotRankedCard is the one field serialized by RankedCardInputAdapter, whose toJson writes
    // nothing. A Present non-null value therefore comes out as an empty object through obj(), and
    // Present(null) still comes out as null.
    if (value.pinotRankedCard is Optional.Present) {
      writer.name("pinotRankedCard")
      RankedCardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotRankedCard)
    }
    if (value.pinotStandardDestination is Optional.Present) {
      writer.name("pinotStandardDestination")
      PinotStandardDestinationInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotStandardDestination)
    }
    if (value.pinotStandardEpisodic is Optional.Present) {
      writer.name("pinotStandardEpisodic")
      PinotStandardEpisodicInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotStandardEpisodic)
    }
    if (value.pinotStandardMobileAppIcon is Optional.Present) {
      writer.name("pinotStandardMobileAppIcon")
      PinotStandardMobileAppIconInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotStandardMobileAppIcon)
    }
    if (value.pinotStandardCloudAppIcon is Optional.Present) {
      writer.name("pinotStandardCloudAppIcon")
      PinotStandardCloudAppIconInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotStandardCloudAppIcon)
    }
    // The pinotPostPlay blocks are as independent as all the others, and the shared name prefix
    // means nothing to the code. Their order only decides where their keys appear in the request
    // body.
    if (value.pinotPostPlayStandardTile is Optional.Present) {
      writer.name("pinotPostPlayStandardTile")
      PinotPostPlayStandardTileInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotPostPlayStandardTile)
    }
    if (value.pinotPostPlayStandardTitleArt is Optional.Present) {
      writer.name("pinotPostPlayStandardTitleArt")
      PinotPostPlayStandardTitleArtInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotPostPlayStandardTitleArt)
    }
    if (value.pinotPostPlayActionTitleArt is Optional.Present) {
      writer.name("pinotPostPlayActionTitleArt")
      PinotPostPlayActionTitleArtInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotPostPlayActionTitleArt)
    }
    if (value.pinotPostPlayCountdownTile is Optional.Present) {
      writer.name("pinotPostPlayCountdownTile")
      PinotPostPlayCountdownTileInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotPostPlayCountdownTile)
    }
    if (value.pinotPostPlayPreviewTile is Optional.Present) {
      writer.name("pinotPostPlayPreviewTile")
      PinotPostPlayPreviewTileInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotPostPlayPreviewTile)
    }
    if (value.pinotPostPlayStandardTeaser is Optional.Present) {
      writer.name("pinotPostPlayStandardTeaser")
      PinotPostPlayStandardTeaserInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.pinotPostPlayStandardTeaser)
    }
    // Keys with the ab67034_ prefix are written exactly as the property names, prefix included,
    // while their adapters drop it (PinotVerticalClipCardInputAdapter). The prefix exists only in
    // the property and the key.
    if (value.ab67034_pinotVerticalClipCard is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipCard")
      PinotVerticalClipCardInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.ab67034_pinotVerticalClipCard)
    }
    // This is the last block, and after it the method returns without closing anything, leaving
    // the enclosing object for the caller to end.
    if (value.ab67034_pinotVerticalClipTile is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipTile")
      PinotVerticalClipTileInputAdapter.obj().nullable().optional()
          .toJson(writer, adapters, value.ab67034_pinotVerticalClipTile)
    }
  }
}
