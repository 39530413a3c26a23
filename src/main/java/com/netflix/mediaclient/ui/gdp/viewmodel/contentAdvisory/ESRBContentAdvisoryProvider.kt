/*
 * Maps an ESRB rating level to one of five rating drawables and offers no advisory icons. The
 * level strings it compares against are held in the companion. The companion fills them through
 * KOCountryContentAdvisoryProvider.decryptString when the class is first initialized, so the
 * lookup also depends on that class's shared key table.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class ESRBContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.ESRB

    /**
     * ESRB has no advisory icons here, so any id yields null.
     */
    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // Branches are checked in order and the first one equal to ratingLevel wins; a level equal
        // to none of them falls to the -1 sentinel.
        val resourceId = when (ratingDetails.ratingLevel) {
            ratingEveryone -> R.drawable.esrb_rating_e
            ratingEveryone10Plus -> R.drawable.esrb_rating_e10
            ratingTeen -> R.drawable.esrb_rating_t
            ratingMature -> R.drawable.esrb_rating_m
            ratingAdultsOnly -> R.drawable.esrb_rating_ao
            else -> -1
        }
        // For example, an unmatched level gives -1, which fails the > 0 test and comes back as
        // null.
        return if(resourceId > 0) resourceId else null
    }

    companion object {
        private lateinit var ratingEveryone: String
        private lateinit var ratingEveryone10Plus: String
        private lateinit var ratingTeen: String
        private lateinit var ratingMature: String
        private lateinit var ratingAdultsOnly: String

        private lateinit var paramNameId: String
        private lateinit var paramNameContext: String
        private lateinit var paramNameRatingDetails: String

        // Decodes the rating strings and parameter names; when secretParam is set, the decoding runs twice.
        @JvmStatic
        fun initConstants(secretParam: Boolean) {
            if (secretParam) {
                initConstants(false)
            }
            ratingTeen = KOCountryContentAdvisoryProvider.decryptString("")
            paramNameId = KOCountryContentAdvisoryProvider.decryptString("")
            ratingEveryone10Plus = KOCountryContentAdvisoryProvider.decryptString("")
            ratingAdultsOnly = KOCountryContentAdvisoryProvider.decryptString("")
            paramNameRatingDetails = KOCountryContentAdvisoryProvider.decryptString("")
            ratingEveryone = KOCountryContentAdvisoryProvider.decryptString("")
            ratingMature = KOCountryContentAdvisoryProvider.decryptString("")
            paramNameContext = KOCountryContentAdvisoryProvider.decryptString("")
        }

        /**
         * Runs once at class initialization and fills the lateinit fields before
         * getRatingIconResource compares against them; reading one earlier would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initConstants(false)
        }
    }
}
