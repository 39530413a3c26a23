/*
 * Converts an AndroidInstallation between Apollo JSON and the model, one field at a time. fromJson
 * walks the keys the reader yields, sends each listed key to a scalar adapter chosen by its
 * position in OBJECT_NAMES, and builds the model once the loop ends. toJson writes the six fields
 * back in a fixed order. Neither method opens or closes the JSON object, so the caller must
 * already be positioned inside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AndroidInstallationAdapter : Adapter<AndroidInstallation> {
  /**
   * Order matters here: the when branches in fromJson use each name's index, so inserting or
   * reordering a name means renumbering those branches.
   */
  private val OBJECT_NAMES: List<String> = listOf(
    "minMemoryGb",
    "minSdkVersion",
    "packageSizeInMb",
    "numProcessors",
    "packageName",
    "appStoreUrl"
  )

  /**
   * Keys may arrive in any order. A repeated key overwrites the earlier value, and a key that
   * never appears leaves its field null. Example: {"packageName":"a","minSdkVersion":26} selects 4
   * and then 1, giving packageName a and minSdkVersion 26, with the other four fields null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidInstallation {
    var _minMemoryGb: Int? = null
    var _minSdkVersion: Int? = null
    var _packageSizeInMb: Int? = null
    var _numProcessors: Int? = null
    var _packageName: String? = null
    var _appStoreUrl: String? = null
    while(true) {
      when (reader.selectName(OBJECT_NAMES)) {
        0 -> _minMemoryGb = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _minSdkVersion = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _packageSizeInMb = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _numProcessors = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> _packageName = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _appStoreUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // packageName is required: if its key was never read, the !! throws NullPointerException
    // instead of returning a model.
    return AndroidInstallation(
      minMemoryGb = _minMemoryGb,
      minSdkVersion = _minSdkVersion,
      packageSizeInMb = _packageSizeInMb,
      numProcessors = _numProcessors,
      packageName = _packageName!!,
      appStoreUrl = _appStoreUrl
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AndroidInstallation) {
    writer.name("minMemoryGb")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minMemoryGb)
    writer.name("minSdkVersion")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minSdkVersion)
    writer.name("packageSizeInMb")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.packageSizeInMb)
    writer.name("numProcessors")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.numProcessors)
    writer.name("packageName")
    StringAdapter.toJson(writer, customScalarAdapters, value.packageName)
    writer.name("appStoreUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.appStoreUrl)
  }
}
