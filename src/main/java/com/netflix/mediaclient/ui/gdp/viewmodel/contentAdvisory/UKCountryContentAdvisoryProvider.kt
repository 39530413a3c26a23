/*
 * Maps the textual rating in RatingDetails to one of five BBFC drawable resources, or to null when
 * nothing matches. This board never supplies advisory icons. The strings that ratings are compared
 * against are companion fields. They are filled by initStrings when the class is first used, so
 * they are set before any lookup reads them.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R
import java.util.Locale

/**
 * Returns rating icons for the BBFC advisory board (United Kingdom).
 */
class UKCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    /**
     * The advisory board whose ratings this provider maps
     */
    val board = AdvisoryBoard.BBFC
    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? {
        // The rating is uppercased with Locale.US, so input in any letter case matches and the
        // result does not shift with the device locale. A null ratingValue matches no branch and
        // falls to the else case. The else value -1 is never a valid resource id, and takeIf turns
        // it into null, so an unknown rating yields null rather than -1.
        return when (ratingDetails.ratingValue?.uppercase(Locale.US)) {
            rating18Value -> R.drawable.ca_gb_ratings_18
            rating15Value -> R.drawable.ca_gb_ratings_15
            rating12Value -> R.drawable.ca_gb_ratings_12
            ratingPgValue -> R.drawable.ca_gb_ratings_pg
            ratingUValue -> R.drawable.ca_gb_ratings_u
            else -> -1
        }.takeIf { it > 0 }
    }

    /**
     * This board has no advisory icons.
     */
    override fun getAdvisoryIconResource(
        context: Context,
        id: String
    ): Int? {
        return null
    }

    companion object {
        private lateinit var rating18Value: String
        private lateinit var contextParam: String
        private lateinit var ratingDetailsParam: String
        private lateinit var ratingPgValue: String
        private lateinit var upperCaseRatingMsg: String
        private lateinit var rating15Value: String
        private lateinit var rating12Value: String
        private lateinit var localeMsg: String
        private lateinit var idParam: String

        /**
         * Runs once when the class is initialised. Reading any of the lateinit fields before this
         * assignment would throw UninitializedPropertyAccessException.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(throwOnFail: Boolean) {
            // With throwOnFail set, a full pass with false runs first, and every field is then
            // assigned a second time by the lines below.
            if (throwOnFail) {
                initStrings(false)
            }
            rating18Value = KOCountryContentAdvisoryProvider.decryptString("")
            contextParam = KOCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsParam = KOCountryContentAdvisoryProvider.decryptString("")
            ratingPgValue = KOCountryContentAdvisoryProvider.decryptString("")
            upperCaseRatingMsg = KOCountryContentAdvisoryProvider.decryptString("")
            rating15Value = KOCountryContentAdvisoryProvider.decryptString("")
            rating12Value = KOCountryContentAdvisoryProvider.decryptString("")
            localeMsg = KOCountryContentAdvisoryProvider.decryptString("")
            idParam = KOCountryContentAdvisoryProvider.decryptString("")
        }

        private val ratingUValue = ""
    }
}
