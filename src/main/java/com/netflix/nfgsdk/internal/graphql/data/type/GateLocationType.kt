package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum GateLocationType, read and written by its raw value. The constants are the gate locations the
 * code names (PlayerGateLocation, matched by value); any other raw value reads as UNKNOWN__.
 */
enum class GateLocationType(
  val rawValue: String,
) {
  GameMenuAccess("GameMenuAccess"),
  RECAPTCHA("RECAPTCHA"),
  GameLaunch("GameLaunch"),
  ProfileSwitch("ProfileSwitch"),
  ProfileEdit("ProfileEdit"),
  MenuSettings("MenuSettings"),
  HelpCenter("HelpCenter"),
  ExternalLink("ExternalLink"),
  Purchase("Purchase"),
  SignOut("SignOut"),
  LOGIN("LOGIN"),
  LOGIN_FORGOT_PASSWORD("LOGIN_FORGOT_PASSWORD"),
  LOGIN_HELP("LOGIN_HELP"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("GateLocationType", knownValues().map { it.rawValue })

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<GateLocationType> = values().filter { it != UNKNOWN__ }.toTypedArray()

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): GateLocationType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
