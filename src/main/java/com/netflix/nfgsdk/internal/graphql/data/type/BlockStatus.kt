package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum BlockStatus, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class BlockStatus(
  val rawValue: String,
) {
  BLOCKED("BLOCKED"),
  NOT_BLOCKED("NOT_BLOCKED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("BlockStatus", listOf("BLOCKED", "NOT_BLOCKED"))

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<BlockStatus> = arrayOf(BLOCKED, NOT_BLOCKED)

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): BlockStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
