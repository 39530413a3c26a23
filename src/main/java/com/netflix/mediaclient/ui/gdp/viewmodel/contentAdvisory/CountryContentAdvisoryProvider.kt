package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

/**
 * Provider that is responsible for determining whether to supply a country specific
 * Content Advisory Icon.
 */
interface CountryContentAdvisoryProvider {
  /**
   * Returns country-specific drawable resource for provided [RatingDetails].
   * If not country-specific icon exists for provided rating details, returned value should be `null`
   * @param context Context used for resource resolution
   * @param ratingDetails Country-specific details of rating (provides `ratingValue`, `advisoryBoard`, etc)
   * @param small Whether small or large variation of resource should be returned (not used by all providers)
   */
  fun getRatingIconResource(
    context: Context,
    ratingDetails: RatingDetails,
    small: Boolean = false
  ): Int?

  /**
   * Returns country-specific drawable resource associated with specific [AdvisoryBoard] and [ContentAdvisoryIcon.text] or [ContentAdvisoryIcon.iconId]
   * If not country-specific icon exists for provided input, returned value should be `null`
   * @param context Context used for resource resolution
   * @param id Text or icon id of requested icon
   */
  fun getAdvisoryIconResource(
    context: Context,
    id: String
  ): Int?
}
