/*
 * Pairs a Status with the signup flow state, which may be null. toString writes the header,
 * status, flow state label and flow state, followed by ')'. Its labels come from lateinit
 * companion fields that the companion init block fills through initStrings when the class loads.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

data class StatusWithFlowState(

  val status: Status,
  val flowState: SignupFlowState?
) {

  override fun toString(): String =
    StringBuilder(
      toStringHeader
    ).append(
      status
    ).append(
      flowStateLabel
    ).append(
      flowState
    ).append(')').toString()

  companion object {

    lateinit var toStringHeader: String

    lateinit var statusNullMessage: String

    lateinit var flowStateLabel: String

    init {
      initStrings(constructorMarker = false)
    }

    // Loads the string constants; a true flag runs the load once more first.
    @JvmStatic
    fun initStrings(constructorMarker: Boolean) {
      // A false flag, as used by init, assigns each field once.
      if (constructorMarker) {
        initStrings(constructorMarker = false)
      }
      flowStateLabel = ProfileGateReason.TZL("")
      statusNullMessage = ProfileGateReason.TZL("")
      toStringHeader = ProfileGateReason.TZL("")
    }
  }
}
