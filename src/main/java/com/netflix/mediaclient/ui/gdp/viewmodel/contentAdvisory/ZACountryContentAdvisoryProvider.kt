/*
 * Maps the ratingLevel of RatingDetails to one of six ZA drawable resources, or to null when no
 * level matches. This board has no advisory icons. The level strings are companion fields filled
 * by initStrings when the class is first used, so they exist before any lookup.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

/**
 * Returns rating icons for the ZA advisory board (South Africa).
 */
class ZACountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    /**
     * The advisory board whose ratings this provider maps
     */
    val board = AdvisoryBoard.ZA
    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? {
        // The level is compared exactly, without case folding. Branches are checked top to bottom,
        // so if two fields held the same string, the earlier branch would decide the icon.
        // Anything unmatched gives -1, which is never a valid resource id, and takeIf turns it
        // into null.
        return when (ratingDetails.ratingLevel) {
            ratingPgValue -> R.drawable.za_ratings_pg
            rating1012PgValue -> R.drawable.za_ratings_1012pg
            rating13Value -> R.drawable.za_ratings_13
            ratingAValue -> R.drawable.za_ratings_a
            rating16Value -> R.drawable.za_ratings_16
            rating18Value -> R.drawable.za_ratings_18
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
        private lateinit var rating16Value: String
        private lateinit var ratingAValue: String
        private lateinit var ratingPgValue: String
        private lateinit var rating13Value: String
        private lateinit var idParam: String
        private lateinit var rating1012PgValue: String

        /**
         * Executes on class initialisation. Reading any lateinit field before this has run would
         * throw UninitializedPropertyAccessException.
         */
        init {
            initStrings(false)
        }

        /**
         * Exposed as a static method for Java callers. When throwOnFail is true, the false pass
         * runs first, and every field is then reassigned by the following lines.
         */
        @JvmStatic
        fun initStrings(throwOnFail: Boolean) {
            if (throwOnFail) {
                initStrings(false)
            }
            rating18Value = KOCountryContentAdvisoryProvider.decryptString("")
            contextParam = KOCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsParam = KOCountryContentAdvisoryProvider.decryptString("")
            rating16Value = KOCountryContentAdvisoryProvider.decryptString("")
            ratingAValue = KOCountryContentAdvisoryProvider.decryptString("")
            ratingPgValue = KOCountryContentAdvisoryProvider.decryptString("")
            rating13Value = KOCountryContentAdvisoryProvider.decryptString("")
            idParam = KOCountryContentAdvisoryProvider.decryptString("")
            rating1012PgValue = KOCountryContentAdvisoryProvider.decryptString("")
        }
    }
}
