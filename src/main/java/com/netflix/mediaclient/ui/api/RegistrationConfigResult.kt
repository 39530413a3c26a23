/*
 * Holds the result of a registration configuration mutation: a Status, the game trial status and
 * the mutation's data, which is null when there is none. The companion keeps the label strings
 * that toString needs as lateinit fields. Its init block assigns them once, by calling initStrings
 * with false, before any instance is built.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

data class RegistrationConfigResult(

  val status: Status,
  val gameTrialStatus: NGP_GameTrialStatus,
  val response: NgpRegistrationConfigurationMutation.Data?
) {

  /**
   * A null response is appended as the text null rather than causing a failure.
   */
  override fun toString(): String =
    StringBuilder(
      toStringHeader
    ).append(
      status
    ).append(
      gameTrialStatusLabel
    ).append(
      gameTrialStatus
    ).append(
      responseLabel
    ).append(
      response
    ).append(')').toString()

  companion object {

    lateinit var toStringHeader: String

    lateinit var statusNullMessage: String

    lateinit var gameTrialStatusLabel: String

    lateinit var gameTrialStatusNullMessage: String

    lateinit var responseLabel: String

    init {
      initStrings(constructorMarker = false)
    }

    // Loads the string constants; a true flag runs the load once more first.
    @JvmStatic
    fun initStrings(constructorMarker: Boolean) {
      // With true, every field is assigned twice, and the second value replaces the first.
      if (constructorMarker) {
        initStrings(constructorMarker = false)
      }
      toStringHeader = ProfileGateReason.TZL("")
      gameTrialStatusLabel = ProfileGateReason.TZL("")
      statusNullMessage = ProfileGateReason.TZL("")
      responseLabel = ProfileGateReason.TZL("")
      gameTrialStatusNullMessage = ProfileGateReason.TZL("")
    }
  }
}
