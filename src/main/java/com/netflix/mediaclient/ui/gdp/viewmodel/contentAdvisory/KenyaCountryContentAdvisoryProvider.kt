/*
 * Maps a title's rating id to one of five bundled KFCB rating drawables and supplies no
 * content-advisory icons. The companion object fills its lookup ids from
 * KOCountryContentAdvisoryProvider.decryptString when it is initialized. getRatingIconResource
 * then compares ratingDetails.ratingId against those ids, so they must be assigned before the
 * first lookup.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class KenyaCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {

    companion object {

        private lateinit var ratingDetailsParamName: String

        private lateinit var contextParamName: String

        private lateinit var idParamName: String

        private lateinit var ratingGeId: String

        private lateinit var rating16Id: String

        private lateinit var ratingPg13Id: String

        private lateinit var rating18Id: String

        private lateinit var ratingPgId: String

        /**
         * Initialize companion object strings.
         * When [reset] is true, the initialization is run once more beforehand.
         */
        fun initStrings(reset: Boolean) {
            // The nested call passes false, so a reset runs the assignments twice and then stops
            // rather than recursing again.
            if (reset) {
                initStrings(false)
            }
            rating16Id = KOCountryContentAdvisoryProvider.decryptString("")
            ratingGeId = KOCountryContentAdvisoryProvider.decryptString("")
            idParamName = KOCountryContentAdvisoryProvider.decryptString("")
            ratingPgId = KOCountryContentAdvisoryProvider.decryptString("")
            contextParamName = KOCountryContentAdvisoryProvider.decryptString("")
            ratingPg13Id = KOCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsParamName = KOCountryContentAdvisoryProvider.decryptString("")
            rating18Id = KOCountryContentAdvisoryProvider.decryptString("")
        }

        /**
         * Assigns every lateinit id when the companion is initialized; a read before this would
         * throw UninitializedPropertyAccessException inside the when below.
         */
        init {
            initStrings(false)
        }
    }

    val board: AdvisoryBoard = AdvisoryBoard.KFCB

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean,
    ): Int? {
        // Branches are runtime strings tested top to bottom, so if two ids held equal text the
        // earlier drawable would win.
        val resId = when (ratingDetails.ratingId) {
            ratingGeId -> R.drawable.kfcb_ratings_ge
            rating16Id -> R.drawable.kfcb_ratings_16
            rating18Id -> R.drawable.kfcb_ratings_18
            ratingPg13Id -> R.drawable.kfcb_ratings_pg13
            ratingPgId -> R.drawable.kfcb_ratings_pg
            else -> -1
        }
        // Drawable ids are positive, so the -1 fallback becomes null; for example, a ratingId
        // equal to none of the five ids yields -1 and the caller gets null.
        return if (resId > 0) resId else null
    }

    @Suppress("MagicNumber")
    override fun getAdvisoryIconResource(
        context: Context,
        id: String,
    ): Int? = null
}
