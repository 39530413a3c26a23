/*
 * Converts between SsoSettingsData and a JSON object with three optional booleans and an optional
 * list of optional strings. fromJson maps each key to its position in FIELD_NAMES and reads it
 * with the matching nullable adapter, stopping when selectName returns a value outside 0 to 3.
 * writeValue writes all four keys in that same order, using JSON null for absent values. No
 * property is checked after the loop, so fromJson does not fail when a key is missing.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.netflix.nfgsdk.internal.graphql.data.SsoSettingsData

object SsoSettingsAdapter : Adapter<SsoSettingsData> {
  /**
   * The order of this list defines the indices 0 to 3 that the when branches in fromJson rely on.
   * Reordering it without changing the branches would store values in the wrong properties.
   */
  private val FIELD_NAMES: List<String> = listOf("isDeviceIdTokenDisabled", "isSharedLogoutDisabled",
      "isSsoDisabled", "ssoRevokedAppPackages")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SsoSettingsData {
    var isDeviceIdTokenDisabled_: Boolean? = null
    var isSharedLogoutDisabled_: Boolean? = null
    var isSsoDisabled_: Boolean? = null
    var ssoRevokedAppPackages_: List<String?>? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A JSON null or an absent key leaves the Boolean null, which is distinct from an explicit
        // false.
        0 -> isDeviceIdTokenDisabled_ = NullableBooleanAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> isSharedLogoutDisabled_ = NullableBooleanAdapter.fromJson(reader,
            customScalarAdapters)
        2 -> isSsoDisabled_ = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // list().nullable() accepts null for the whole array, and NullableStringAdapter accepts
        // null for each element. For example, ["a", null] yields a list of two entries with the
        // second one null.
        3 -> ssoRevokedAppPackages_ =
            NullableStringAdapter.list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Keys that were not present leave their properties null, so an empty object yields
    // SsoSettingsData with all four properties null.
    return SsoSettingsData(
      isDeviceIdTokenDisabled = isDeviceIdTokenDisabled_,
      isSharedLogoutDisabled = isSharedLogoutDisabled_,
      isSsoDisabled = isSsoDisabled_,
      ssoRevokedAppPackages = ssoRevokedAppPackages_
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: SsoSettingsData
  ) {
    writeValue(writer, customScalarAdapters, value_)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: SsoSettingsData
  ) {
    // Unlike fromJson, writing never skips a key, so a null property still appears in the output
    // as JSON null.
    writer.name("isDeviceIdTokenDisabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value_.isDeviceIdTokenDisabled)
    writer.name("isSharedLogoutDisabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters,
        value_.isSharedLogoutDisabled)
    writer.name("isSsoDisabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value_.isSsoDisabled)
    writer.name("ssoRevokedAppPackages")
    NullableStringAdapter.list().nullable().toJson(writer,
        customScalarAdapters, value_.ssoRevokedAppPackages)
  }
}
