/*
 * Resolves a GRAC rating level to one of five age-rating drawables, while advisory ids never
 * resolve to an icon. Its companion holds the level strings, which
 * KOCountryContentAdvisoryProvider.decryptString produces during class initialization.
 * getRatingIconResource only compares ratingLevel against those strings.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class GRACContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.GRAC

    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // The when tests ratingAll through rating19 in order, so if two of them hold equal strings
        // the earlier drawable wins; no match leaves -1.
        val resourceId = when (ratingDetails.ratingLevel) {
            ratingAll -> R.drawable.grac_rating_all
            rating12 -> R.drawable.grac_rating_12
            rating15 -> R.drawable.grac_rating_15
            rating18 -> R.drawable.grac_rating_18
            rating19 -> R.drawable.grac_rating_19
            else -> -1
        }
        // Android resource ids are positive, so only the -1 sentinel maps to null here.
        return if(resourceId > 0) resourceId else null
    }

    companion object {
        /**
         * Written only by initConstants; the companion init below calls it, so these are set
         * before any instance method can read them.
         */
        private lateinit var ratingAll: String
        private lateinit var rating12: String
        private lateinit var rating15: String
        private lateinit var rating18: String
        private lateinit var rating19: String

        private lateinit var paramNameId: String
        private lateinit var paramNameContext: String
        private lateinit var paramNameRatingDetails: String

        // Decodes the rating strings and parameter names; when secretParam is set, the decoding runs twice.
        @JvmStatic
        fun initConstants(secretParam: Boolean) {
            if (secretParam) {
                initConstants(false)
            }
            rating19 = KOCountryContentAdvisoryProvider.decryptString("")
            paramNameRatingDetails = KOCountryContentAdvisoryProvider.decryptString("")
            rating12 = KOCountryContentAdvisoryProvider.decryptString("")
            paramNameId = KOCountryContentAdvisoryProvider.decryptString("")
            rating18 = KOCountryContentAdvisoryProvider.decryptString("")
            paramNameContext = KOCountryContentAdvisoryProvider.decryptString("")
            ratingAll = KOCountryContentAdvisoryProvider.decryptString("")
            rating15 = KOCountryContentAdvisoryProvider.decryptString("")
        }

        init {
            initConstants(false)
        }
    }
}
