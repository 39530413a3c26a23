/*
 * Maps a Brazilian rating value to one of the ca_br_ratings drawable ids, and returns null for
 * advisory icons. When the class is initialized, the companion's init block decodes the lateinit
 * key strings through KOCountryContentAdvisoryProvider.decryptString. getRatingIconResource then
 * uppercases the rating value and compares it against those keys in order. Unlike the other
 * providers here, it reads ratingValue rather than ratingLevel, and it has separate A-prefixed and
 * AL icons.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R
import java.util.Locale

class BRCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board = AdvisoryBoard.BRAZIL
    companion object{
        private lateinit var ratingDetailsKey: String
        private lateinit var rating16Key: String
        private lateinit var rating14Key: String
        private lateinit var ratingAlKey: String
        private lateinit var localeKey: String
        private lateinit var rating18Key: String
        private lateinit var ratingA16Key: String
        private lateinit var advisoryIdKey: String
        private lateinit var upperRatingValueKey: String
        private lateinit var rating10Key: String
        private lateinit var contextKey: String
        private lateinit var rating12Key: String
        private lateinit var ratingA14Key: String
        private lateinit var ratingA12Key: String
        private lateinit var ratingA10Key: String
        private lateinit var ratingA18Key: String
        /**
         * Runs during class initialization, so every key is assigned before an instance compares
         * against it; a lateinit key read earlier would throw
         * UninitializedPropertyAccessException.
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
            ratingA18Key = KOCountryContentAdvisoryProvider.decryptString("")
            advisoryIdKey = KOCountryContentAdvisoryProvider.decryptString("")
            ratingA10Key = KOCountryContentAdvisoryProvider.decryptString("")
            upperRatingValueKey = KOCountryContentAdvisoryProvider.decryptString("")
            rating10Key = KOCountryContentAdvisoryProvider.decryptString("")
            rating14Key = KOCountryContentAdvisoryProvider.decryptString("")
            ratingAlKey = KOCountryContentAdvisoryProvider.decryptString("")
            ratingA14Key = KOCountryContentAdvisoryProvider.decryptString("")
            contextKey = KOCountryContentAdvisoryProvider.decryptString("")
            rating12Key = KOCountryContentAdvisoryProvider.decryptString("")
            localeKey = KOCountryContentAdvisoryProvider.decryptString("")
            ratingDetailsKey = KOCountryContentAdvisoryProvider.decryptString("")
            ratingA16Key = KOCountryContentAdvisoryProvider.decryptString("")
            ratingA12Key = KOCountryContentAdvisoryProvider.decryptString("")
            rating18Key = KOCountryContentAdvisoryProvider.decryptString("")
            rating16Key = KOCountryContentAdvisoryProvider.decryptString("")
        }
    }
    /**
     * Any id yields null, so this provider supplies no advisory icons.
     */
    override fun getAdvisoryIconResource( context: Context, id: String): Int? = null

    override fun getRatingIconResource( context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // Locale.US keeps the case mapping independent of the device locale (for example, the
        // Turkish dotted i), so the same input uppercases the same way on every device. A null
        // ratingValue stays null and falls through to -1.
        val upperRatingValue = ratingDetails.ratingValue?.uppercase(Locale.US)
        val iconResourceId = upperRatingValue?.let {
            // Branches are tried top to bottom and the first equal key wins. A key matches only
            // input whose uppercased form equals it, an unmatched value gives -1, and the small
            // flag is ignored.
            when (it) {
                ratingA10Key -> R.drawable.ca_br_ratings_a10
                ratingA12Key -> R.drawable.ca_br_ratings_a12
                ratingA14Key -> R.drawable.ca_br_ratings_a14
                ratingA16Key -> R.drawable.ca_br_ratings_a16
                ratingA18Key -> R.drawable.ca_br_ratings_a18
                rating10Key -> R.drawable.ca_br_ratings_10
                rating12Key -> R.drawable.ca_br_ratings_12
                rating14Key -> R.drawable.ca_br_ratings_14
                rating16Key -> R.drawable.ca_br_ratings_16
                rating18Key -> R.drawable.ca_br_ratings_18
                "" -> R.drawable.ca_br_ratings_l
                ratingAlKey -> R.drawable.ca_br_ratings_al
                else -> -1
            }
        } ?: -1
        // The -1 sentinel fails the check and comes back as null.
        return iconResourceId.takeIf { it > 0 }
    }
}
