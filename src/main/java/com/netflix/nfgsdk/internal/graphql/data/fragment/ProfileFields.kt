package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment ProfileFields (a Profile, see ProfileSelections), read by ProfileFieldsAdapter. The
 * Kotlin names are those its readers use: profileGuid is the profile's guid, ucid its userId,
 * avatar its icon, gamerProfile its publicIdentity and publicIdentity its
 * publicIdentityConfiguration.
 */
data class ProfileFields(
  val profileGuid: String,
  val ucid: String,
  val profileName: String?,
  val primaryProfile: Boolean?,
  val kidsProfile: Boolean?,
  val profilePinLocked: Boolean?,
  val primaryLanguage: String?,
  val avatar: Avatar?,
  val gamerProfile: GamerProfile?,
  val publicIdentity: PublicIdentity?,
  val ngpPlayer: NgpPlayer?,
) : Fragment.Data {
  data class Avatar(val image: Image?)

  data class Image(val url: String?)

  data class GamerProfile(val handle: Handle?)

  data class Handle(val fullHandle: String?)

  /** UPIConfigurationOutcome: a configuration, or the reason the feature is unavailable. */
  data class PublicIdentity(
    val __typename: String,
    val onUPIConfiguration: OnUPIConfiguration?,
    val onFeatureUnavailable: OnFeatureUnavailable?,
  )

  data class OnUPIConfiguration(val handleConfiguration: HandleConfiguration?)

  /** UPIHandleConfigurationOutcome: the handle rules, or why they are unavailable. */
  data class HandleConfiguration(
    val __typename: String,
    val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
    val onFeatureConfigurationUnavailable: OnFeatureUnavailable?,
  )

  data class OnUPIHandleConfiguration(
    val handleMinLength: Int?,
    val handleMaxLength: Int?,
    val handlePattern: String?,
    val handleRequired: Boolean,
  )

  data class NgpPlayer(
    val preferredLanguageForGame: String,
    val defaultLanguageForGame: String,
  )
}
