/*
 * Maps six sampling percentages between GraphQL JSON and AppQoeConfig. fromJson walks the object's
 * keys, stores each integer by its index in RESPONSE_NAMES, and constructs the result only after
 * the loop. toJson writes the six keys back in list order. The list, the when branches and toJson
 * all share the same names and order, so adding a field means changing all three.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AppQoeConfig

object PerfTrackingConfigAdapter: Adapter<AppQoeConfig> {
  /**
   * For example, a key cpuTrackingSamplePercentage with value 25 makes selectName return 1, so
   * branch 1 stores 25 in the cpu local.
   */
  private val RESPONSE_NAMES: List<String> = listOf("navigationLevelTrackingSamplePercentage", "cpuTrackingSamplePercentage", "batteryTrackingSamplePercentage", "memoryTrackingSamplePercentage", "fpsPerfTrackingSamplePercentage", "networkPerfTrackingSamplePercentage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppQoeConfig {
    var _navigationLevelTrackingSamplePercentage: Int? = null
    var _cpuTrackingSamplePercentage: Int? = null
    var _batteryTrackingSamplePercentage: Int? = null
    var _memoryTrackingSamplePercentage: Int? = null
    var _fpsPerfTrackingSamplePercentage: Int? = null
    var _networkPerfTrackingSamplePercentage: Int? = null
    // Key order in the JSON does not matter because matching is by name; the loop ends through
    // else once no listed name remains.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _navigationLevelTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _cpuTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _batteryTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _memoryTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> _fpsPerfTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> _networkPerfTrackingSamplePercentage = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is required: if, say, networkPerfTrackingSamplePercentage never appeared, its
    // local is still null and !! throws NullPointerException, so a partial object fails instead of
    // getting defaults.
    return AppQoeConfig(
      navigationLevelTrackingSamplePercentage = _navigationLevelTrackingSamplePercentage!!,
      cpuTrackingSamplePercentage = _cpuTrackingSamplePercentage!!,
      batteryTrackingSamplePercentage = _batteryTrackingSamplePercentage!!,
      memoryTrackingSamplePercentage = _memoryTrackingSamplePercentage!!,
      fpsPerfTrackingSamplePercentage = _fpsPerfTrackingSamplePercentage!!,
      networkPerfTrackingSamplePercentage = _networkPerfTrackingSamplePercentage!!
    )
  }

  /**
   * Writes only name/value pairs; opening and closing the enclosing JSON object is left to the
   * caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppQoeConfig) {
    writer.name("navigationLevelTrackingSamplePercentage")
    IntAdapter.toJson(writer, customScalarAdapters, value.navigationLevelTrackingSamplePercentage)
    writer.name("cpuTrackingSamplePercentage")
    IntAdapter.toJson(writer, customScalarAdapters, value.cpuTrackingSamplePercentage)
    writer.name("batteryTrackingSamplePercentage")
    IntAdapter.toJson(writer, customScalarAdapters, value.batteryTrackingSamplePercentage)
    writer.name("memoryTrackingSamplePercentage")
    IntAdapter.toJson(writer, customScalarAdapters, value.memoryTrackingSamplePercentage)
    writer.name("fpsPerfTrackingSamplePercentage")
    IntAdapter.toJson(writer, customScalarAdapters, value.fpsPerfTrackingSamplePercentage)
    writer.name("networkPerfTrackingSamplePercentage")
    IntAdapter.toJson(writer, customScalarAdapters, value.networkPerfTrackingSamplePercentage)
  }
}
