/*
 * Maps the ratingLevel of RatingDetails to one of five USK drawable resources, or to null when no
 * level matches. This board has no advisory icons. The level strings used in the comparison are
 * companion fields. initStrings sets them when the class is first used, before any lookup can read
 * them.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

/**
 * Returns rating icons for the USK advisory board.
 */
class USKContentAdvisoryProvider : CountryContentAdvisoryProvider {
    /**
     * The advisory board whose ratings this provider maps
     */
    val board = AdvisoryBoard.USK

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? {
        // Unlike the UK provider, ratingLevel is compared exactly as given, with no case folding.
        // Branches are tried in order and the first equal one wins. An unrecognised level reaches
        // the else value -1, which takeIf then turns into null, so callers see null rather than
        // -1.
        return when (ratingDetails.ratingLevel) {
            rating0Value -> R.drawable.ic_usk_0
            rating6Value -> R.drawable.ic_usk_6
            rating12Value -> R.drawable.ic_usk_12
            rating16Value -> R.drawable.ic_usk_16
            rating18Value -> R.drawable.ic_usk_18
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
        private lateinit var rating6Value: String
        private lateinit var ratingDetailsParam: String
        private lateinit var idParam: String
        private lateinit var rating16Value: String
        private lateinit var rating0Value: String
        private lateinit var rating18Value: String
        private lateinit var rating12Value: String
        private lateinit var contextParam: String

        /**
         * Runs when the class is initialised, so every lateinit field below holds a value before
         * getRatingIconResource reads it.
         */
        init {
            initStrings(false)
        }

        /**
         * JvmStatic lets Java callers invoke initStrings directly on the class. When throwOnFail
         * is true, a non-throwing pass runs first and the fields are then assigned again.
         */
        @JvmStatic
        fun initStrings(throwOnFail: Boolean) {
            if (throwOnFail) {
                initStrings(false)
            }
            rating6Value = KOCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsParam = KOCountryContentAdvisoryProvider.decryptString("")
            idParam = KOCountryContentAdvisoryProvider.decryptString("")
            rating16Value = KOCountryContentAdvisoryProvider.decryptString("")
            rating0Value = KOCountryContentAdvisoryProvider.decryptString("")
            rating18Value = KOCountryContentAdvisoryProvider.decryptString("")
            rating12Value = KOCountryContentAdvisoryProvider.decryptString("")
            contextParam = KOCountryContentAdvisoryProvider.decryptString("")
        }
    }
}
