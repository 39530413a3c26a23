/*
 * Maps a BR_PLAY rating level to one of six ca_br_ratings drawable ids, the same images the Brazil
 * provider uses, and returns null for advisory icons. When the class is initialized, the
 * companion's init block decodes the lateinit keys through
 * KOCountryContentAdvisoryProvider.decryptString. getRatingIconResource compares ratingLevel
 * against them as is, without case folding.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class BRPLAYContentAdvisoryProvider:CountryContentAdvisoryProvider{
    val board= AdvisoryBoard.BR_PLAY
    companion object{
        private lateinit var ratingDetailsKey: String
        private lateinit var rating16Key: String
        private lateinit var rating14Key: String
        private lateinit var ratingLKey: String
        private lateinit var contextKey: String
        private lateinit var advisoryIdKey: String
        private lateinit var rating18Key: String
        private lateinit var rating12Key: String
        private lateinit var rating10Key: String
        /**
         * Runs during class initialization, so every key is set before an instance can compare
         * against it.
         */
        init {
            initStrings(false)
        }
        // Decodes the string constants used by this provider.
        @JvmStatic
        fun initStrings(recurse: Boolean) {
            // With recurse true, the nested call assigns every key first, and then this call
            // assigns them all again.
            if (recurse) {
                initStrings(false)
            }
            ratingLKey = KOCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsKey = KOCountryContentAdvisoryProvider.decryptString("")
            rating18Key = KOCountryContentAdvisoryProvider.decryptString("")
            rating10Key = KOCountryContentAdvisoryProvider.decryptString("")
            rating16Key = KOCountryContentAdvisoryProvider.decryptString("")
            rating14Key = KOCountryContentAdvisoryProvider.decryptString("")
            contextKey = KOCountryContentAdvisoryProvider.decryptString("")
            advisoryIdKey = KOCountryContentAdvisoryProvider.decryptString("")
            rating12Key = KOCountryContentAdvisoryProvider.decryptString("")
        }
    }
    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        return null
    }

    override fun getRatingIconResource( context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // This is an exact, case-sensitive match in branch order. A null or unmatched level gives
        // -1, and the small flag does not change the result.
        val iconResourceId= ratingDetails.ratingLevel?.let{
            when(it){
                rating10Key-> R.drawable.ca_br_ratings_10
                rating12Key-> R.drawable.ca_br_ratings_12
                rating14Key-> R.drawable.ca_br_ratings_14
                rating16Key-> R.drawable.ca_br_ratings_16
                rating18Key-> R.drawable.ca_br_ratings_18
                ratingLKey-> R.drawable.ca_br_ratings_l
                else-> -1
            }
        }?: -1
        // The -1 sentinel fails the check, so callers get null.
        return iconResourceId.takeIf{it>0}
    }
}
