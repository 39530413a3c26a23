package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

/**
 * The provider for a board without country-specific icons: the rating is shown as its two text
 * lines, so it supplies no icon.
 */
class TwoLineContentAdvisoryProvider : CountryContentAdvisoryProvider {
    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? = null

    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null
}
