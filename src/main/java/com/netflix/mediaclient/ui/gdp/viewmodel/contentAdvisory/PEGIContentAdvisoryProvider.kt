/*
 * Supplies PEGI drawables: five age levels matched on ratingDetails.ratingLevel and seven content
 * descriptors matched on the id string. The companion object assigns all lookup ids from
 * KOCountryContentAdvisoryProvider.decryptString when it is initialized. Both lookup methods
 * compare against those ids. Each method returns a drawable resource id or, on a miss, null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class PEGIContentAdvisoryProvider : CountryContentAdvisoryProvider {

    companion object {

        private lateinit var ratingDetailsParamName: String

        private lateinit var contextParamName: String

        private lateinit var idParamName: String

        private lateinit var rating3Id: String

        private lateinit var rating7Id: String

        private lateinit var rating12Id: String

        private lateinit var rating16Id: String

        private lateinit var rating18Id: String

        private lateinit var advisoryDiscriminationId: String

        private lateinit var advisoryDrugsId: String

        private lateinit var advisoryFearId: String

        private lateinit var advisoryGamblingId: String

        private lateinit var advisoryLanguageId: String

        private lateinit var advisorySexId: String

        private lateinit var advisoryViolenceId: String

        /**
         * Initialize companion object strings.
         * When [reset] is true, the initialization is run once more beforehand.
         */
        fun initStrings(reset: Boolean) {
            // The inner call passes false, so a reset runs the assignment block twice and cannot
            // recurse further.
            if (reset) {
                initStrings(false)
            }
            advisoryDrugsId = KOCountryContentAdvisoryProvider.decryptString("")
            contextParamName = KOCountryContentAdvisoryProvider.decryptString("")
            idParamName = KOCountryContentAdvisoryProvider.decryptString("")
            advisoryViolenceId = KOCountryContentAdvisoryProvider.decryptString("")
            advisorySexId = KOCountryContentAdvisoryProvider.decryptString("")
            rating12Id = KOCountryContentAdvisoryProvider.decryptString("")
            advisoryGamblingId = KOCountryContentAdvisoryProvider.decryptString("")
            rating16Id = KOCountryContentAdvisoryProvider.decryptString("")
            rating3Id = KOCountryContentAdvisoryProvider.decryptString("")
            advisoryDiscriminationId = KOCountryContentAdvisoryProvider.decryptString("")
            advisoryLanguageId = KOCountryContentAdvisoryProvider.decryptString("")
            rating18Id = KOCountryContentAdvisoryProvider.decryptString("")
            advisoryFearId = KOCountryContentAdvisoryProvider.decryptString("")
            rating7Id = KOCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsParamName = KOCountryContentAdvisoryProvider.decryptString("")
        }

        /**
         * Runs at companion initialization so that the lateinit ids are set before either when
         * expression reads them; an earlier read throws UninitializedPropertyAccessException.
         */
        init {
            initStrings(false)
        }
    }

    /**
     * Declared without override, so it is a property of this class and not a member inherited from
     * CountryContentAdvisoryProvider.
     */
    val board: AdvisoryBoard = AdvisoryBoard.PEGI

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean,
    ): Int? {
        // Only ratingLevel is compared here; ratingId and ratingValue play no part. A level equal
        // to none of the five ids falls to -1.
        val resId =
            when (ratingDetails.ratingLevel) {
                rating3Id -> R.drawable.ic_pegi_3
                rating7Id -> R.drawable.ic_pegi_7
                rating12Id -> R.drawable.ic_pegi_12
                rating16Id -> R.drawable.ic_pegi_16
                rating18Id -> R.drawable.ic_pegi_18
                else -> -1
            }
        // Converts the -1 sentinel to null; any matched PEGI drawable id is positive and is
        // returned unchanged.
        return if (resId > 0) resId else null
    }

    @Suppress("MagicNumber")
    override fun getAdvisoryIconResource(
        context: Context,
        id: String,
    ): Int? {
        // Matches the raw id case-sensitively and first-match-wins against the seven descriptor
        // ids; an id outside that set yields -1.
        val resId = when (id) {
            advisoryDiscriminationId -> R.drawable.ic_pegi_discrimination
            advisoryDrugsId -> R.drawable.ic_pegi_drugs
            advisoryFearId -> R.drawable.ic_pegi_fear
            advisoryGamblingId -> R.drawable.ic_pegi_gambling
            advisoryLanguageId -> R.drawable.ic_pegi_language
            advisorySexId -> R.drawable.ic_pegi_sex
            advisoryViolenceId -> R.drawable.ic_pegi_violence
            else -> -1
        }
        // A miss yields -1 and so returns null; for example, an id equal to none of the seven
        // descriptors gives the caller null rather than a resource.
        return if (resId > 0) resId else null
    }
}
