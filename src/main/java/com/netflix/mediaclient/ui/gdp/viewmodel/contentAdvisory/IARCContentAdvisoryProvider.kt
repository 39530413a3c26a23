/*
 * Looks up an IARC rating level among five age-rating drawables and never supplies an advisory
 * icon. The companion decodes its level strings through
 * KOCountryContentAdvisoryProvider.decryptString when the class loads. The first IARC use can
 * therefore also trigger building that class's key table.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class IARCContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.IARC

    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // A level equal to rating3, rating7, rating12, rating16 or rating18 picks that drawable,
        // with the first match in order winning; anything else becomes -1.
        val resourceId = when (ratingDetails.ratingLevel) {
            rating3 -> R.drawable.iarc_rating_3
            rating7 -> R.drawable.iarc_rating_7
            rating12 -> R.drawable.iarc_rating_12
            rating16 -> R.drawable.iarc_rating_16
            rating18 -> R.drawable.iarc_rating_18
            else -> -1
        }
        // The -1 sentinel, and any other non-positive value, is returned as null.
        return if(resourceId > 0) resourceId else null
    }

    companion object {
        /**
         * Each is compared by string equality in getRatingIconResource, so it must hold exactly
         * the level text the caller passes in.
         */
        private lateinit var rating3: String
        private lateinit var rating7: String
        private lateinit var rating12: String
        private lateinit var rating16: String
        private lateinit var rating18: String

        private lateinit var paramNameId: String
        private lateinit var paramNameContext: String
        private lateinit var paramNameRatingDetails: String

        // Decodes the rating strings and parameter names; when secretParam is set, the decoding runs twice.
        @JvmStatic
        fun initConstants(secretParam: Boolean) {
            if (secretParam) {
                initConstants(false)
            }
            paramNameRatingDetails = KOCountryContentAdvisoryProvider.decryptString("")
            rating3 = KOCountryContentAdvisoryProvider.decryptString("")
            rating18 = KOCountryContentAdvisoryProvider.decryptString("")
            paramNameContext = KOCountryContentAdvisoryProvider.decryptString("")
            paramNameId = KOCountryContentAdvisoryProvider.decryptString("")
            rating16 = KOCountryContentAdvisoryProvider.decryptString("")
            rating12 = KOCountryContentAdvisoryProvider.decryptString("")
            rating7 = KOCountryContentAdvisoryProvider.decryptString("")
        }

        /**
         * Initialization runs initConstants(false) once, so the fields are assigned before any
         * lookup reads them.
         */
        init {
            initConstants(false)
        }
    }
}
