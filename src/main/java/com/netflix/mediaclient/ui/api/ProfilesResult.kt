/*
 * Carries the result of loading profiles: a Status, the list of user profiles and the current
 * profile, which may be null. toString joins the companion's label strings with these values. The
 * companion init block assigns those labels through initStrings when the class is loaded, so later
 * reads never hit an unset lateinit.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

data class ProfilesResult(

  val status: Status,
  val profileList: List<UserProfile>,
  val currentProfile: UserProfile?
) {

  /**
   * The order is header, status, list label, list, current-profile label, current profile and ')'.
   */
  override fun toString(): String =
    StringBuilder(
      toStringHeader
    ).append(
      status
    ).append(
      profileListLabel
    ).append(
      profileList
    ).append(
      currentProfileLabel
    ).append(
      currentProfile
    ).append(')').toString()

  companion object {

    lateinit var toStringHeader: String

    lateinit var statusNullMessage: String

    lateinit var profileListLabel: String

    lateinit var profileListNullMessage: String

    lateinit var currentProfileLabel: String

    init {
      initStrings(constructorMarker = false)
    }

    // Loads the string constants; a true flag runs the load once more first.
    @JvmStatic
    fun initStrings(constructorMarker: Boolean) {
      if (constructorMarker) {
        initStrings(constructorMarker = false)
      }
      toStringHeader = ProfileGateReason.TZL("")
      currentProfileLabel = ProfileGateReason.TZL("")
      statusNullMessage = ProfileGateReason.TZL("")
      profileListLabel = ProfileGateReason.TZL("")
      profileListNullMessage = ProfileGateReason.TZL("")
    }
  }
}
