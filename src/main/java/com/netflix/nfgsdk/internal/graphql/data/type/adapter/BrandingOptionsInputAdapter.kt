/*
 * Turns an ImageFeatures input value into the name/value pairs of a GraphQL request variable, and
 * refuses to read one back. toJson checks each property in a fixed order and writes its key and
 * value only when the property is Optional.Present, handing the value to the adapter for its type:
 * NullableBooleanAdapter for flags, other named adapters for the remaining fields, and
 * DeviceResolutionInputAdapter wrapped with obj() for the one nested object. No state is kept
 * between calls. toJson never opens or closes an object itself, so callers must wrap it with
 * obj(), the same way DeviceResolutionInputAdapter is wrapped below.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.ImageFeatures

object BrandingOptionsInputAdapter : Adapter<ImageFeatures> {
  /**
   * Never returns a value: whatever the reader holds, it throws the error built by
   * AdapterErrors.illegalInputPosition with the type kind text below, so an ImageFeatures can only
   * be written, never parsed from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageFeatures = throw AdapterErrors.illegalInputPosition(
      reader = reader,
      parameterName = "reader",
      customScalarAdapters = customScalarAdapters,
      customScalarAdaptersParamName = "customScalarAdapters",
      typeKind = "Input type used in output position",
  )

  /**
   * Output is a flat run of keys in the order of the checks below, with no surrounding braces; for
   * example, graybox = Present(true) with every other property Absent gives just the pair graybox:
   * true, which obj() then encloses as {"graybox":true}.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ImageFeatures,
  ) {
    // Absent skips both the name and the value, so the key is left out entirely, while
    // Present(null) still writes the key and passes null through the nullable adapter, so the
    // request can distinguish an omitted field from an explicit null.
    if (value.graybox is Optional.Present) {
      // The key is a string literal separate from the Kotlin property name, so renaming the
      // property leaves the JSON key unchanged; each name call must be followed by exactly one
      // value write, as every block here does.
      writer.name("graybox")
      // NullableBooleanAdapter already accepts null, so unlike the non-boolean fields below it is
      // not wrapped in nullable().
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.graybox)
    }

    if (value.suppressTop10Badge is Optional.Present) {
      writer.name("suppressTop10Badge")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.suppressTop10Badge)
    }

    if (value.tone is Optional.Present) {
      writer.name("tone")
      // nullable() writes a JSON null for Present(null) without reaching ToneAdapter, so
      // ToneAdapter only ever receives non-null values.
      ToneAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          value.tone)
    }

    if (value.fallbackStrategy is Optional.Present) {
      writer.name("fallbackStrategy")
      FallbackStrategyAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          value.fallbackStrategy)
    }

    if (value.brandSizeBoost is Optional.Present) {
      writer.name("brandSizeBoost")
      BrandSizeBoostAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          value.brandSizeBoost)
    }

    if (value.brandPadGravity is Optional.Present) {
      writer.name("brandPadGravity")
      BrandPadGravityAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          value.brandPadGravity)
    }

    if (value.brandLogoAlign is Optional.Present) {
      writer.name("brandLogoAlign")
      BrandLogoAlignAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          value.brandLogoAlign)
    }

    if (value.enableLockBadgeChecks is Optional.Present) {
      writer.name("enableLockBadgeChecks")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.enableLockBadgeChecks)
    }

    if (value.forceGenreBranding is Optional.Present) {
      writer.name("forceGenreBranding")
      ForceGenreBrandingAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          value.forceGenreBranding)
    }

    if (value.gradient is Optional.Present) {
      writer.name("gradient")
      ValueHolderAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          value.gradient)
    }

    if (value.bottomBadgeLiveNow is Optional.Present) {
      writer.name("bottomBadgeLiveNow")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.bottomBadgeLiveNow)
    }

    if (value.disableBottomBadgeLive is Optional.Present) {
      writer.name("disableBottomBadgeLive")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.disableBottomBadgeLive)
    }

    if (value.enableAvifFormatTest is Optional.Present) {
      writer.name("enableAvifFormatTest")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.enableAvifFormatTest)
    }

    if (value.kidsBrandRealignment is Optional.Present) {
      writer.name("kidsBrandRealignment")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.kidsBrandRealignment)
    }

    if (value.tvuiCapability is Optional.Present) {
      writer.name("tvuiCapability")
      // obj() encloses the pairs written by DeviceResolutionInputAdapter in their own braces, and
      // because nullable() sits outside obj(), a null is written as null rather than as an empty
      // or partial object.
      DeviceResolutionInputAdapter.obj().nullable().optional()
          .toJson(writer, customScalarAdapters, value.tvuiCapability)
    }

    if (value.preferNonWebpForOriginals is Optional.Present) {
      writer.name("preferNonWebpForOriginals")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.preferNonWebpForOriginals)
    }

    if (value.badgeText is Optional.Present) {
      writer.name("badgeText")
      ScalarStringAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          value.badgeText)
    }

    if (value.roundedCorners is Optional.Present) {
      writer.name("roundedCorners")
      RoundedCornersAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          value.roundedCorners)
    }

    if (value.boxartForceUnbranded is Optional.Present) {
      writer.name("boxartForceUnbranded")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.boxartForceUnbranded)
    }

    if (value.iconIdentifier is Optional.Present) {
      writer.name("iconIdentifier")
      IconIdentifierAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          value.iconIdentifier)
    }

    if (value.performNewContentCheck is Optional.Present) {
      writer.name("performNewContentCheck")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.performNewContentCheck)
    }

    if (value.disableBottomBadgeInteractiveTrivia is Optional.Present) {
      writer.name("disableBottomBadgeInteractiveTrivia")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.disableBottomBadgeInteractiveTrivia)
    }

    if (value.disablePersonalization is Optional.Present) {
      writer.name("disablePersonalization")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.disablePersonalization)
    }

    if (value.identifier is Optional.Present) {
      writer.name("identifier")
      IdentifierAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          value.identifier)
    }

    if (value.theme is Optional.Present) {
      writer.name("theme")
      ThemeAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          value.theme)
    }

    if (value.topContentTypeBadge is Optional.Present) {
      writer.name("topContentTypeBadge")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.topContentTypeBadge)
    }

    if (value.brandingTest68119OptOut is Optional.Present) {
      writer.name("brandingTest68119OptOut")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.brandingTest68119OptOut)
    }

    if (value.isTransparent is Optional.Present) {
      writer.name("isTransparent")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
          value.isTransparent)
    }

    // This is the last key written; a property added to ImageFeatures is never sent until a
    // matching block is added here, and nothing reports the omission.
    if (value.imageFrameType is Optional.Present) {
      writer.name("imageFrameType")
      ImageFrameTypeAdapter.nullable().optional().toJson(writer, customScalarAdapters,
          value.imageFrameType)
    }
  }
}
