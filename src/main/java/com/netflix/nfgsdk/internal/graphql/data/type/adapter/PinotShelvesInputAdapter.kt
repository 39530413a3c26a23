/*
 * Turns a PinotCapabilitiesBySectionTreatmentInput into request JSON by writing one key per
 * Present property, each holding a nested input object, and rejects reading. toJson visits the
 * properties in a fixed order and hands every Present value to an adapter chain of obj(),
 * nullable() and optional(). In that chain, obj() supplies the braces that the nested adapters,
 * such as PinotReminderHoverSoonAdapter, never write themselves. Absent properties leave no key,
 * and the object keeps no state. Like the other input adapters here, it writes bare pairs, so it
 * must itself be called inside an open JSON object.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesBySectionTreatmentInput

object PinotShelvesInputAdapter : Adapter<PinotCapabilitiesBySectionTreatmentInput> {
  /**
   * Any reader leads to a throw from AdapterErrors.illegalInputPosition, so this type is never
   * built from JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotCapabilitiesBySectionTreatmentInput = throw AdapterErrors.illegalInputPosition(
      reader = reader,
      parameterName = "reader",
      customScalarAdapters = customScalarAdapters,
      customScalarAdaptersParamName = "customScalarAdapters",
      typeKind = "Input type used in output position",
  )

  /**
   * Example: with only pinotEmpty Present and holding a value, and everything else Absent, the
   * output is the single pair pinotEmpty: {...}, with its contents written by PinotEmptyAdapter;
   * with every property Absent nothing is written at all, and the caller's braces yield {}.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotCapabilitiesBySectionTreatmentInput,
  ) {
    // The Present check keeps Absent keys out of the output; a Present(null) still writes the key,
    // and nullable() turns it into a JSON null without calling PinotBannerAdapter.
    if (value.pinotBanner is Optional.Present) {
      // Each name call is paired with exactly one value write inside the same block; a name
      // written without a value, or a value without a name, would produce malformed output.
      writer.name("pinotBanner")
      PinotBannerAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotBanner)
    }

    if (value.pinotBillboard is Optional.Present) {
      writer.name("pinotBillboard")
      // The adapter for a key follows the property's declared type, not the key's spelling, which
      // is why QueryOptionsAdapter serves pinotBillboard; the generic types must line up, so
      // swapping in an adapter for another type fails to compile.
      QueryOptionsAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotBillboard)
    }

    if (value.pinotCharacter is Optional.Present) {
      writer.name("pinotCharacter")
      PinotCharacterAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotCharacter)
    }

    if (value.pinotCreatorHome is Optional.Present) {
      writer.name("pinotCreatorHome")
      PinotCreatorHomeAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotCreatorHome)
    }

    if (value.irmaCreatorHome is Optional.Present) {
      writer.name("irmaCreatorHome")
      IrmaCreatorHomeAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.irmaCreatorHome)
    }

    if (value.pinotKidsFavorites is Optional.Present) {
      writer.name("pinotKidsFavorites")
      PinotKidsFavoritesAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotKidsFavorites)
    }

    if (value.pinotMultiColumnWithChevron is Optional.Present) {
      writer.name("pinotMultiColumnWithChevron")
      PinotMultiColumnWithChevronAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotMultiColumnWithChevron)
    }

    if (value.pinotReminderHoverSoon is Optional.Present) {
      writer.name("pinotReminderHoverSoon")
      // PinotReminderHoverSoonAdapter writes no pairs, so a Present non-null value here is sent as
      // pinotReminderHoverSoon: {}.
      PinotReminderHoverSoonAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotReminderHoverSoon)
    }

    if (value.pinotStandard is Optional.Present) {
      writer.name("pinotStandard")
      BackgroundOptionsAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotStandard)
    }

    if (value.pinotSuggestions is Optional.Present) {
      writer.name("pinotSuggestions")
      PinotSuggestionsAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotSuggestions)
    }

    if (value.pinotTallPanel is Optional.Present) {
      writer.name("pinotTallPanel")
      PinotTallPanelInputAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotTallPanel)
    }

    if (value.pinotTextButtonWithChevron is Optional.Present) {
      writer.name("pinotTextButtonWithChevron")
      PinotTextButtonWithChevronAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotTextButtonWithChevron)
    }

    if (value.pinotTrailers is Optional.Present) {
      writer.name("pinotTrailers")
      PinotTrailersAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotTrailers)
    }

    if (value.pinotMultiHeadline is Optional.Present) {
      writer.name("pinotMultiHeadline")
      OptionalBaseInputAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotMultiHeadline)
    }

    if (value.pinotEmpty is Optional.Present) {
      writer.name("pinotEmpty")
      PinotEmptyAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotEmpty)
    }

    if (value.pinotContinueWatching is Optional.Present) {
      writer.name("pinotContinueWatching")
      PinotContinueWatchingAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotContinueWatching)
    }

    if (value.pinotEclipseLarge is Optional.Present) {
      writer.name("pinotEclipseLarge")
      PinotEclipseLargeAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotEclipseLarge)
    }

    if (value.pinotEclipseMedium is Optional.Present) {
      writer.name("pinotEclipseMedium")
      PinotEclipseMediumAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotEclipseMedium)
    }

    if (value.pinotEclipseMediumGames is Optional.Present) {
      writer.name("pinotEclipseMediumGames")
      PinotEclipseMediumGamesAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotEclipseMediumGames)
    }

    if (value.pinotEclipseSmall is Optional.Present) {
      writer.name("pinotEclipseSmall")
      PinotEclipseSmallAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotEclipseSmall)
    }

    if (value.pinotEclipseExtraSmall is Optional.Present) {
      writer.name("pinotEclipseExtraSmall")
      PinotEclipseExtraSmallAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotEclipseExtraSmall)
    }

    // pinotSmall and pinotExtraSmall, like the pinotEclipse sizes above, are separate keys, each
    // with its own adapter; several can be Present in one value, and each of them is written.
    if (value.pinotSmall is Optional.Present) {
      writer.name("pinotSmall")
      PinotSmallAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotSmall)
    }

    if (value.pinotExtraSmall is Optional.Present) {
      writer.name("pinotExtraSmall")
      PinotExtraSmallAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotExtraSmall)
    }

    if (value.pinotVerticallyOrderedMultiRow is Optional.Present) {
      writer.name("pinotVerticallyOrderedMultiRow")
      PinotVerticallyOrderedMultiRowAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotVerticallyOrderedMultiRow)
    }

    if (value.pinotAccessibilityEmpty is Optional.Present) {
      writer.name("pinotAccessibilityEmpty")
      PinotAccessibilityEmptyAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotAccessibilityEmpty)
    }

    if (value.pinotPostPlayPreview is Optional.Present) {
      writer.name("pinotPostPlayPreview")
      PinotPostPlayPreviewAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotPostPlayPreview)
    }

    if (value.pinotMessagingHeader is Optional.Present) {
      writer.name("pinotMessagingHeader")
      InputOnlyNullAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotMessagingHeader)
    }

    if (value.pinotMessagingFooter is Optional.Present) {
      writer.name("pinotMessagingFooter")
      PinotMessagingFooterAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.pinotMessagingFooter)
    }

    // Keys are sent exactly as spelled, including the upper-case prefix here and the ab67034_
    // prefix below; the string literal and the property name are separate and must be changed
    // together.
    if (value.CREX_pinotOptIn is Optional.Present) {
      writer.name("CREX_pinotOptIn")
      CrexPinotOptInAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.CREX_pinotOptIn)
    }

    if (value.ab67034_pinotVerticalClipGrid is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipGrid")
      PinotVerticalClipGridAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.ab67034_pinotVerticalClipGrid)
    }

    if (value.ab67034_pinotVerticalClipFan is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipFan")
      // As with pinotBillboard, the adapter name differs from the key; StringDecodingAdapter is
      // wrapped in obj() like the rest, so the value for this key is still written inside braces.
      StringDecodingAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.ab67034_pinotVerticalClipFan)
    }

    // This is the last key written; a property added to PinotCapabilitiesBySectionTreatmentInput
    // without a matching block here is silently left out of every request.
    if (value.ab67034_pinotVerticalClipTall is Optional.Present) {
      writer.name("ab67034_pinotVerticalClipTall")
      PinotVerticalClipTallAdapter.obj().nullable().optional().toJson(writer,
          customScalarAdapters, value.ab67034_pinotVerticalClipTall)
    }
  }
}
