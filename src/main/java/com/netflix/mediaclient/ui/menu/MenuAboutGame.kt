/*
 * Holds an ESN, SDK version and game version plus an optional build version, and renders them as
 * labelled text. The labels live in lateinit companion fields that initStrings fills through
 * MenuCL, so they must be set before toString reads them.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.player.profiles.ToStringHelper

data class MenuAboutGame(val esn: String, val sdkVersion: String, val gameVersion: String,
  val gameBuildVersion: String? = null) {

  /**
   * Appends label and value pairs in the fixed order ESN, SDK version, game version, then hands
   * the build-version label, the nullable build version and ')' to ToStringHelper.finish.
   */
  override fun toString(): String =
    ToStringHelper.finish(
      StringBuilder(esnLabel).append(esn).append(sdkVersionLabel).append(sdkVersion)
        .append(gameVersionLabel).append(gameVersion).append(gameBuildVersionLabel),
      gameBuildVersion, ')')

  companion object {
    lateinit var esnLabel: String
    lateinit var sdkVersionLabel: String
    lateinit var gameVersionLabel: String
    lateinit var gameBuildVersionLabel: String
    lateinit var sdkVersionCheckMessage: String
    lateinit var gameVersionCheckMessage: String
    lateinit var esnCheckMessage: String

    // Decodes the string constants of this class.
    @JvmStatic
    fun initStrings(reset: Boolean) {
      // With reset true, the method calls itself once with false, so every field is assigned
      // twice; with false there is no recursion.
      if (reset) { initStrings(false) }
      gameVersionLabel = MenuCL.decodeString(""); gameBuildVersionLabel = MenuCL.decodeString("")
      sdkVersionCheckMessage = MenuCL.decodeString(""); gameVersionCheckMessage = MenuCL.decodeString("")
      esnLabel = MenuCL.decodeString(""); sdkVersionLabel = MenuCL.decodeString("")
      esnCheckMessage = MenuCL.decodeString("")
    }

    // Runs when the companion is first loaded, so the labels are assigned before any toString
    // call.
    init { initStrings(false) }
  }
}
