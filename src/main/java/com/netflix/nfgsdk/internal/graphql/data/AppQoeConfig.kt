/*
 * Holds six integer sampling percentages, one for each tracked area, among them navigation, CPU,
 * battery, memory, frame rate and network.
 */
package com.netflix.nfgsdk.internal.graphql.data

/**
 * The values are plain Ints with no range check here, so any Int, including one outside 0 to 100,
 * is accepted.
 */
data class AppQoeConfig(
  val navigationLevelTrackingSamplePercentage: Int,
  val cpuTrackingSamplePercentage: Int,
  val batteryTrackingSamplePercentage: Int,
  val memoryTrackingSamplePercentage: Int,
  val fpsPerfTrackingSamplePercentage: Int,
  val networkPerfTrackingSamplePercentage: Int
) {
  /**
   * Prints every field by name, so a log line shows all six values.
   */
  override fun toString(): String =
      "AppQoeConfig(navigationLevelTrackingSamplePercentage=$navigationLevelTrackingSamplePercentage, cpuTrackingSamplePercentage=$cpuTrackingSamplePercentage, batteryTrackingSamplePercentage=$batteryTrackingSamplePercentage, memoryTrackingSamplePercentage=$memoryTrackingSamplePercentage, fpsPerfTrackingSamplePercentage=$fpsPerfTrackingSamplePercentage, networkPerfTrackingSamplePercentage=$networkPerfTrackingSamplePercentage)"
}
