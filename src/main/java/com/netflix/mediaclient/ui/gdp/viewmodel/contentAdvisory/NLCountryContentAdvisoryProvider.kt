/*
 * Resolves NICAM drawables for five age ratings and six content-advisory categories. The companion
 * object assigns every lookup id from KOCountryContentAdvisoryProvider.decryptString when it is
 * initialized, and both lookup methods compare incoming strings against those ids. Ratings are
 * matched on the upper-cased ratingValue, not on ratingId. Advisories are matched on the raw id
 * passed in. Both methods turn a miss into null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R
import java.util.Locale

class NLCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {

    companion object {

        private lateinit var ratingDetailsParamName: String

        private lateinit var contextParamName: String

        private lateinit var localeParamName: String

        private lateinit var idParamName: String

        private lateinit var upperCaseValueName: String

        private lateinit var rating12Id: String

        private lateinit var rating14Id: String

        private lateinit var rating16Id: String

        private lateinit var rating18Id: String

        private lateinit var ratingAlId: String

        private lateinit var advisoryCourseLanguageId: String

        private lateinit var advisoryDiscriminationId: String

        private lateinit var advisoryDrugsAlcoholId: String

        private lateinit var advisoryFearId: String

        private lateinit var advisorySexId: String

        private lateinit var advisoryViolenceId: String

        /**
         * Initialize companion object strings.
         * When [reset] is true, the initialization is run once more beforehand.
         */
        fun initStrings(reset: Boolean) {
            // Because the inner call passes false, a reset assigns each field twice and ends
            // there.
            if (reset) {
                initStrings(false)
            }
            advisoryDrugsAlcoholId = KOCountryContentAdvisoryProvider.decryptString("")
            contextParamName = KOCountryContentAdvisoryProvider.decryptString("")
            advisoryViolenceId = KOCountryContentAdvisoryProvider.decryptString("")
            localeParamName = KOCountryContentAdvisoryProvider.decryptString("")
            ratingAlId = KOCountryContentAdvisoryProvider.decryptString("")
            rating14Id = KOCountryContentAdvisoryProvider.decryptString("")
            rating16Id = KOCountryContentAdvisoryProvider.decryptString("")
            upperCaseValueName = KOCountryContentAdvisoryProvider.decryptString("")
            idParamName = KOCountryContentAdvisoryProvider.decryptString("")
            advisorySexId = KOCountryContentAdvisoryProvider.decryptString("")
            rating12Id = KOCountryContentAdvisoryProvider.decryptString("")
            advisoryDiscriminationId = KOCountryContentAdvisoryProvider.decryptString("")
            rating18Id = KOCountryContentAdvisoryProvider.decryptString("")
            advisoryFearId = KOCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsParamName = KOCountryContentAdvisoryProvider.decryptString("")
            advisoryCourseLanguageId = KOCountryContentAdvisoryProvider.decryptString("")
        }

        /**
         * Runs when the companion is initialized, so the lateinit ids read by both when
         * expressions are set before any lookup; reading one earlier throws
         * UninitializedPropertyAccessException.
         */
        init {
            initStrings(false)
        }
    }

    /**
     * It is declared without override, so it is this class's own property rather than a member of
     * CountryContentAdvisoryProvider.
     */
    val board: AdvisoryBoard = AdvisoryBoard.NICAM

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean,
    ): Int? {
        // A null ratingValue makes the safe call produce null, which equals no branch id and falls
        // to -1. Uppercasing with Locale.US gives the same text on every device locale; under a
        // Turkish default locale, "i" would become a dotted capital İ and could miss an id.
        val resId =
            when (ratingDetails.ratingValue?.uppercase(Locale.US)) {
                rating12Id -> R.drawable.ca_nicam_rating_12
                rating14Id -> R.drawable.ca_nicam_rating_14
                rating16Id -> R.drawable.ca_nicam_rating_16
                rating18Id -> R.drawable.ca_nicam_rating_18
                ratingAlId -> R.drawable.ca_nicam_rating_al
                "" -> R.drawable.ca_nicam_rating_6
                "" -> R.drawable.ca_nicam_rating_9
                else -> -1
            }
        // Any positive drawable id is returned as is. The -1 sentinel becomes null, so an
        // unrecognised or null ratingValue gives the caller null.
        return if (resId > 0) resId else null
    }

    @Suppress("MagicNumber")
    override fun getAdvisoryIconResource(
        context: Context,
        id: String,
    ): Int? {
        // Unlike the rating lookup, this compares the id exactly as given, with case preserved. An
        // id that differs from advisoryFearId only in letter case finds no branch and returns
        // null.
        val resId = when (id) {
            advisoryCourseLanguageId -> R.drawable.ca_nicam_advisory_course_language
            advisoryDiscriminationId -> R.drawable.ca_nicam_advisory_descrimination
            advisoryDrugsAlcoholId -> R.drawable.ca_nicam_advisory_drugs_and_alcohol_abuse
            advisoryFearId -> R.drawable.ca_nicam_advisory_fear
            advisorySexId -> R.drawable.ca_nicam_advisory_sex
            advisoryViolenceId -> R.drawable.ca_nicam_advisory_violence
            else -> -1
        }
        // Maps the -1 miss to null, so a caller can tell "no icon" from a real resource id.
        return if (resId > 0) resId else null
    }
}
