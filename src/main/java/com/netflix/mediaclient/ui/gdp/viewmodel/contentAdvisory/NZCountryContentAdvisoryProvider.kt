/*
 * Maps a title's ratingId to one of fourteen New Zealand rating drawables and returns no
 * content-advisory icons. The set covers plain 13, 16 and 18, plus G, M and PG, plus restricted
 * and RP variants at 13, 15, 16 and 18. The companion object fills every id from
 * KOCountryContentAdvisoryProvider.decryptString when it is initialized. getRatingIconResource
 * reads those ids, so that initialization must run first, which the companion's init block
 * ensures.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class NZCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {

    companion object {

        private lateinit var ratingDetailsParamName: String

        private lateinit var contextParamName: String

        private lateinit var idParamName: String

        private lateinit var rating13Id: String

        private lateinit var rating16Id: String

        private lateinit var rating18Id: String

        private lateinit var ratingGId: String

        private lateinit var ratingMId: String

        private lateinit var ratingPgId: String

        private lateinit var ratingRestricted13Id: String

        private lateinit var ratingRestricted15Id: String

        private lateinit var ratingRestricted16Id: String

        private lateinit var ratingRestricted18Id: String

        private lateinit var ratingRp13Id: String

        private lateinit var ratingRp15Id: String

        private lateinit var ratingRp16Id: String

        private lateinit var ratingRp18Id: String

        /**
         * Initialize companion object strings.
         * When [reset] is true, the initialization is run once more beforehand.
         */
        fun initStrings(reset: Boolean) {
            // The recursive call passes false, so one extra pass of assignments runs before the
            // main one and the recursion ends there.
            if (reset) {
                initStrings(false)
            }
            contextParamName = KOCountryContentAdvisoryProvider.decryptString("")
            ratingRp13Id = KOCountryContentAdvisoryProvider.decryptString("")
            ratingMId = KOCountryContentAdvisoryProvider.decryptString("")
            rating18Id = KOCountryContentAdvisoryProvider.decryptString("")
            ratingRestricted16Id = KOCountryContentAdvisoryProvider.decryptString("")
            ratingRp15Id = KOCountryContentAdvisoryProvider.decryptString("")
            ratingRestricted15Id = KOCountryContentAdvisoryProvider.decryptString("")
            idParamName = KOCountryContentAdvisoryProvider.decryptString("")
            ratingRp18Id = KOCountryContentAdvisoryProvider.decryptString("")
            rating16Id = KOCountryContentAdvisoryProvider.decryptString("")
            rating13Id = KOCountryContentAdvisoryProvider.decryptString("")
            ratingRp16Id = KOCountryContentAdvisoryProvider.decryptString("")
            ratingGId = KOCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsParamName = KOCountryContentAdvisoryProvider.decryptString("")
            ratingRestricted18Id = KOCountryContentAdvisoryProvider.decryptString("")
            ratingPgId = KOCountryContentAdvisoryProvider.decryptString("")
            ratingRestricted13Id = KOCountryContentAdvisoryProvider.decryptString("")
        }

        /**
         * Sets all lateinit ids when the companion is initialized; without it, the first when
         * branch read would throw UninitializedPropertyAccessException.
         */
        init {
            initStrings(false)
        }
    }

    /**
     * It is declared without override, so it belongs to this class alone and is not part of the
     * provider interface.
     */
    val board: AdvisoryBoard = AdvisoryBoard.NZ

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean,
    ): Int? {
        // Each branch compares ratingId with a runtime string, in order; if two ids ever held
        // identical text, the earlier branch would shadow the later one.
        val resId = when (ratingDetails.ratingId) {
            rating13Id -> R.drawable.ic_nz_ratings_13
            rating16Id -> R.drawable.ic_nz_ratings_16
            rating18Id -> R.drawable.ic_nz_ratings_18
            ratingGId -> R.drawable.ic_nz_ratings_g
            ratingMId -> R.drawable.ic_nz_ratings_m
            ratingPgId -> R.drawable.ic_nz_ratings_pg
            ratingRestricted13Id -> R.drawable.ic_nz_ratings_restricted_13
            ratingRestricted15Id -> R.drawable.ic_nz_ratings_restricted_15
            ratingRestricted16Id -> R.drawable.ic_nz_ratings_restricted_16
            ratingRestricted18Id -> R.drawable.ic_nz_ratings_restricted_18
            ratingRp13Id -> R.drawable.ic_nz_ratings_rp_13
            ratingRp15Id -> R.drawable.ic_nz_ratings_rp_15
            ratingRp16Id -> R.drawable.ic_nz_ratings_rp_16
            ratingRp18Id -> R.drawable.ic_nz_ratings_rp_18
            else -> -1
        }
        // Drawable ids are positive, so only the -1 fallback turns into null; for example, a
        // ratingId equal to none of the fourteen ids returns null.
        return if (resId > 0) resId else null
    }

    /**
     * Returns null for every id, so this board contributes no advisory drawables.
     */
    @Suppress("MagicNumber")
    override fun getAdvisoryIconResource(
        context: Context,
        id: String,
    ): Int? = null
}
