package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Input type PinotCapabilitiesByButtonInput; only pinotHawkins is given, the rest stay absent.
 */
data class PinotCapabilitiesByButtonInput(
  val pinotPlayback: Optional<String?> = Optional.Absent,
  val pinotAddToList: Optional<String?> = Optional.Absent,
  val pinotTextWithChevron: Optional<String?> = Optional.Absent,
  val pinotPrePostPlayCountdown: Optional<String?> = Optional.Absent,
  val pinotPrePostPlayCountdownWithProgressBar: Optional<String?> = Optional.Absent,
  val pinotPrePostPlayDefault: Optional<String?> = Optional.Absent,
  val pinotHawkins: Optional.Present<String?>,
  val pinotCountdownHawkins: Optional<String?> = Optional.Absent,
  val ab67034_pinotArtwork: Optional<String?> = Optional.Absent,
)
