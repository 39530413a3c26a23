package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Every treatment defaults to Optional.Absent. A default-constructed instance therefore carries
 * none of these fields, and only the treatments a caller sets are sent. Unlike
 * PinotCapabilitiesBySectionInput, the wrapped type here is non-nullable. A field can be omitted
 * or hold a PinotTreatmentCapabilitiesInput, but Optional.Present(null) does not type-check, so an
 * explicit null can never be sent for a treatment. Because this is a data class, equals, hashCode,
 * toString and copy cover all thirty-two properties. Inserting a property anywhere but the end
 * shifts every later constructor position, so callers should pass arguments by name. Names such as
 * CREX_pinotOptIn and ab67034_pinotVerticalClipGrid keep their prefixes exactly as written.
 * Renaming them changes the copy and named-argument API for every caller.
 */
public data class PinotCapabilitiesBySectionTreatmentInput(
  /**
   * Capabilities for pinot banner treatment
   */
  public val pinotBanner: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot billboard treatment
   */
  public val pinotBillboard: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot character treatment
   */
  public val pinotCharacter: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot creator home treatment
   */
  public val pinotCreatorHome: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot IRMA creator home treatment
   */
  public val irmaCreatorHome: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot kids favorites treatment
   */
  public val pinotKidsFavorites: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot multi-column-with-chevron treatment
   */
  public val pinotMultiColumnWithChevron: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot reminder image hover soon treatment
   */
  public val pinotReminderHoverSoon: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot standard treatment
   */
  public val pinotStandard: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot suggestions treatment
   */
  public val pinotSuggestions: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot tall panel treatment
   */
  public val pinotTallPanel: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot text button with chevron treatment
   */
  public val pinotTextButtonWithChevron: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot trailers treatment
   */
  public val pinotTrailers: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot multi headline treatment
   */
  public val pinotMultiHeadline: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot empty treatment
   */
  public val pinotEmpty: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot ContinueWatchingCapabilities treatment
   */
  public val pinotContinueWatching: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot pinotEclipseLarge treatment
   */
  public val pinotEclipseLarge: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot pinotEclipseMedium treatment
   */
  public val pinotEclipseMedium: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot pinotEclipseMediumGames treatment
   */
  public val pinotEclipseMediumGames: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot pinotEclipseSmall treatment
   */
  public val pinotEclipseSmall: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot pinotEclipseExtraSmall treatment
   */
  public val pinotEclipseExtraSmall: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot pinotSmall treatment
   */
  public val pinotSmall: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot pinotExtraSmall treatment
   */
  public val pinotExtraSmall: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot pinotVerticallyOrderedMultiRow treatment
   */
  public val pinotVerticallyOrderedMultiRow: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot pinotAccessibilityEmpty treatment
   */
  public val pinotAccessibilityEmpty: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capabilities for pinot pinotPostPlayPreview treatment
   */
  public val pinotPostPlayPreview: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capability for pinot header treatment
   */
  public val pinotMessagingHeader: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capability for pinot footer treatment
   */
  public val pinotMessagingFooter: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capability for pinot Creator Opt-In treatment
   */
  public val CREX_pinotOptIn: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capability for Vertical Clip Grid treatment
   */
  public val ab67034_pinotVerticalClipGrid: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capability for Vertical Clip Fan treatment
   */
  public val ab67034_pinotVerticalClipFan: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
  /**
   * Capability for Vertical Clip Tall treatment
   */
  public val ab67034_pinotVerticalClipTall: Optional<PinotTreatmentCapabilitiesInput> = Optional.Absent,
)
