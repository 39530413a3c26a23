/*
 * Decodes and encodes the SDK configuration object, an NgpSdkConfig of eleven optional fields.
 * fromJson matches each incoming key against SELECTIONS and sends its value to the adapter for
 * that field's type. Nested objects go through obj() wrappers, enums and scalars through their
 * type adapters, and flags through NullableBooleanAdapter. toJson walks the same fields in the
 * same order, so a decoded config re-encodes with identical keys.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AgeGateSettings
import com.netflix.nfgsdk.internal.graphql.data.AppQoeConfig
import com.netflix.nfgsdk.internal.graphql.data.FeatureEntitlements
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfig
import com.netflix.nfgsdk.internal.graphql.data.SsoSettingsData
import com.netflix.nfgsdk.internal.graphql.data.type.EnumTypeDefinitionA
import com.netflix.nfgsdk.internal.graphql.data.type.KScalar
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.KScalarAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NgpPostLoginNavigationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StringEnumAdapterOne

internal object AppConfigAdapter : Adapter<NgpSdkConfig> {
  /**
   * Branch numbers in fromJson are positions in this list, so adding, removing or reordering a
   * name means renumbering the when branches to match.
   */
  private val SELECTIONS: List<String> = listOf(
    "androidSdkConfig",
    "appQoeConfig",
    "ngpHomeExperience",
    "ngpPostLoginNavigation",
    "isRemoteDebugLoggerEnabled",
    "isPlayerAttributionEnabled",
    "isLegacyGamerProfileIdSupported",
    "isLegacyGamerAccessTokenSupported",
    "ngpFeatureEntitlements",
    "ngpSocialExperience",
    "ngpPlayerGateConfig",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfig {
    // Every field starts null and stays null when its key is absent. A key seen twice keeps the
    // later value, because each branch simply reassigns.
    var androidSdkConfig: SsoSettingsData? = null
    var appQoeConfig: AppQoeConfig? = null
    var ngpHomeExperience: EnumTypeDefinitionA? = null
    var ngpPostLoginNavigation: NgpPostLoginNavigation? = null
    var isRemoteDebugLoggerEnabled: Boolean? = null
    var isPlayerAttributionEnabled: Boolean? = null
    var isLegacyGamerProfileIdSupported: Boolean? = null
    var isLegacyGamerAccessTokenSupported: Boolean? = null
    var ngpFeatureEntitlements: FeatureEntitlements? = null
    var ngpSocialExperience: KScalar? = null
    var ngpPlayerGateConfig: AgeGateSettings? = null
    while (true) {
      // Keys are matched by name, not position, so the JSON may list them in any order; the loop
      // ends at the first index with no branch.
      when (reader.selectName(SELECTIONS)) {
        // Nested objects are wrapped by obj() to read their braces, and by nullable() so that a
        // JSON null yields null instead of reaching the inner adapter.
        0 -> androidSdkConfig = SsoSettingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> appQoeConfig = PerfTrackingConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // The cast narrows the adapter's result to EnumTypeDefinitionA?. A null passes through,
        // while any non-null value must already be an EnumTypeDefinitionA for the cast to succeed.
        2 -> ngpHomeExperience = StringEnumAdapterOne.nullable().fromJson(reader, customScalarAdapters) as EnumTypeDefinitionA?
        3 -> ngpPostLoginNavigation = NgpPostLoginNavigationAdapter.nullable().fromJson(reader, customScalarAdapters)
        // NullableBooleanAdapter accepts JSON null itself, so the four flags need no nullable()
        // wrapper; a missing flag and a null flag both decode to null.
        4 -> isRemoteDebugLoggerEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> isPlayerAttributionEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> isLegacyGamerProfileIdSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> isLegacyGamerAccessTokenSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        8 -> ngpFeatureEntitlements = EntitlementsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        9 -> ngpSocialExperience = KScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
        10 -> ngpPlayerGateConfig = AgeGateSettingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is forced non-null, so an empty object produces a config with all eleven fields
    // null rather than throwing.
    return NgpSdkConfig(
      androidSdkConfig = androidSdkConfig,
      appQoeConfig = appQoeConfig,
      ngpHomeExperience = ngpHomeExperience,
      ngpPostLoginNavigation = ngpPostLoginNavigation,
      isRemoteDebugLoggerEnabled = isRemoteDebugLoggerEnabled,
      isPlayerAttributionEnabled = isPlayerAttributionEnabled,
      isLegacyGamerProfileIdSupported = isLegacyGamerProfileIdSupported,
      isLegacyGamerAccessTokenSupported = isLegacyGamerAccessTokenSupported,
      ngpFeatureEntitlements = ngpFeatureEntitlements,
      ngpSocialExperience = ngpSocialExperience,
      ngpPlayerGateConfig = ngpPlayerGateConfig
    )
  }

  /**
   * Writes all eleven keys in SELECTIONS order, emitting JSON null for null fields rather than
   * omitting them, so the output always carries the full key set.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSdkConfig) {
    writer.name("androidSdkConfig")
    SsoSettingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.androidSdkConfig)
    writer.name("appQoeConfig")
    PerfTrackingConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.appQoeConfig)
    writer.name("ngpHomeExperience")
    // No cast is needed on this side, since the stored EnumTypeDefinitionA value is handed
    // straight to StringEnumAdapterOne.
    StringEnumAdapterOne.nullable().toJson(writer, customScalarAdapters, value.ngpHomeExperience)
    writer.name("ngpPostLoginNavigation")
    NgpPostLoginNavigationAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpPostLoginNavigation)
    writer.name("isRemoteDebugLoggerEnabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRemoteDebugLoggerEnabled)
    writer.name("isPlayerAttributionEnabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayerAttributionEnabled)
    writer.name("isLegacyGamerProfileIdSupported")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLegacyGamerProfileIdSupported)
    writer.name("isLegacyGamerAccessTokenSupported")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLegacyGamerAccessTokenSupported)
    writer.name("ngpFeatureEntitlements")
    EntitlementsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpFeatureEntitlements)
    writer.name("ngpSocialExperience")
    KScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.ngpSocialExperience)
    writer.name("ngpPlayerGateConfig")
    AgeGateSettingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpPlayerGateConfig)
  }
}
