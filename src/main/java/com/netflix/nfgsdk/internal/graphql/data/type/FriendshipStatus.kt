package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum FriendshipStatus, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class FriendshipStatus(
  val rawValue: String,
) {
  FRIENDS("FRIENDS"),
  INVITATION_SENT("INVITATION_SENT"),
  INVITATION_RECEIVED("INVITATION_RECEIVED"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("FriendshipStatus", listOf("FRIENDS", "INVITATION_SENT", "INVITATION_RECEIVED", "NONE"))

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<FriendshipStatus> = arrayOf(FRIENDS, INVITATION_SENT, INVITATION_RECEIVED, NONE)

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): FriendshipStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    fun fromRawValue(rawValue: String): FriendshipStatus = safeValueOf(rawValue)
  }
}
