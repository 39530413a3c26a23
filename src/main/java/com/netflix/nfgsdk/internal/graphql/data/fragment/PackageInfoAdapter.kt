/*
 * Converts an app-store navigation action's id and packageName between GraphQL JSON and
 * OnPinotNavigateToAppStoreAction. fromJson gathers both fields by index and then requires id.
 * writeFragment writes both fields back under the same names, without opening or closing the
 * object itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PackageInfoAdapter : Adapter<OnPinotNavigateToAppStoreAction> {
  private val FIELD_NAMES: List<String> = listOf(
    "id",
    "packageName"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnPinotNavigateToAppStoreAction {
    var id: String? = null
    var packageName: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> packageName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is mandatory: if the JSON lacks it, id!! throws a NullPointerException, whereas a missing
    // packageName is just left null.
    return OnPinotNavigateToAppStoreAction(
      id = id!!,
      packageName = packageName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnPinotNavigateToAppStoreAction,
  ) {
    writeFragment(writer, customScalarAdapters, value)
  }

  fun writeFragment(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnPinotNavigateToAppStoreAction,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // packageName is written even when it is null, as a JSON null, so the output always carries
    // both keys.
    writer.name("packageName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.packageName)
  }
}
