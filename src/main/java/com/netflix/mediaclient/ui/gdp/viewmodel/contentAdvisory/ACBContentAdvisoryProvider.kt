/*
 * Maps an ACB rating level to one of five drawable ids for the rating icon, and returns null for
 * advisory icons. When the class is initialized, the companion's init block fills the lateinit key
 * strings through KOCountryContentAdvisoryProvider.decryptString, so getRatingIconResource can
 * compare the level against them. A level that matches no key yields null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class ACBContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board = AdvisoryBoard.ACB
    companion object{
        private lateinit var ratingDetailsKey: String
        private lateinit var pgRatingKey: String
        private lateinit var mRatingKey: String
        private lateinit var maRatingKey: String
        private lateinit var rating18Key: String
        private lateinit var gRatingKey: String
        private lateinit var contextKey: String
        private lateinit var advisoryIdKey: String
        /**
         * Runs when the class is initialized, before any instance can read the keys; reading a
         * lateinit key before it is assigned would throw UninitializedPropertyAccessException.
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
            contextKey = KOCountryContentAdvisoryProvider.decryptString("")
            mRatingKey = KOCountryContentAdvisoryProvider.decryptString("")
            gRatingKey = KOCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsKey = KOCountryContentAdvisoryProvider.decryptString("")
            rating18Key = KOCountryContentAdvisoryProvider.decryptString("")
            pgRatingKey = KOCountryContentAdvisoryProvider.decryptString("")
            maRatingKey = KOCountryContentAdvisoryProvider.decryptString("")
            advisoryIdKey = KOCountryContentAdvisoryProvider.decryptString("")
        }
    }
    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    override fun getRatingIconResource( context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // A null level and an unmatched level both become -1. Branches are tried in order, so the
        // first equal key wins, and the small flag plays no part.
        val iconResourceId = ratingDetails.ratingLevel?.let {
            when (it) {
                gRatingKey -> R.drawable.ic_acb_g
                pgRatingKey -> R.drawable.ic_acb_pg
                mRatingKey -> R.drawable.ic_acb_m
                maRatingKey -> R.drawable.ic_acb_ma
                rating18Key -> R.drawable.ic_acb_18
                else -> -1
            }
        } ?: -1
        // Turns the -1 sentinel into null for callers.
        return iconResourceId.takeIf { it > 0 }
    }
}
