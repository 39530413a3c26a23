/*
 * Picks KMRB advisory and rating drawables by comparing incoming ids with strings returned by
 * decryptString. The class also hosts that decryptString for the ESRB, GRAC and IARC providers,
 * whose companions call it while initializing. decryptString XORs each input char with the char at
 * the same index of keyTable. keyTable is built on the first call and reused by every later one,
 * so all four providers depend on the same table.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class KOCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.KMRB

    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        // Branch conditions are evaluated top to bottom, calling decryptString afresh for each
        // until one equals id. The first match decides the drawable, so a later branch with the
        // same string is never reached, and several ids share one category drawable.
        val resourceId = when (id) {
            decryptString("") -> { R.drawable.ca_kmrb_advisory_theme }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_theme }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_theme }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_theme }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_sex }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_sex }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_sex }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_sex }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_violence }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_violence }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_violence }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_violence }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_language }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_language }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_language }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_language }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_horror }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_horror }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_horror }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_horror }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_drug }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_drug }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_drug }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_drug }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_imitable_behavior }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_imitable_behavior }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_imitable_behavior }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_imitable_behavior }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_drug }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_horror }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_imitable_behavior }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_violence }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_theme }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_sex }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_language }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_violence }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_language }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_sex }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_imitable_behavior }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_drug }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_theme }
            decryptString("") -> { R.drawable.ca_kmrb_advisory_horror }
            else -> { -1 }
        }
        // An id matching no branch yields the -1 sentinel, returned here as null.
        return if (resourceId > 0) resourceId else null
    }

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean): Int? {
        // Unlike the other providers, this one matches on ratingId rather than ratingLevel; an
        // unmatched id gives null through the same -1 check.
        val resourceId = when (ratingDetails.ratingId) {
            decryptString("") -> { R.drawable.ca_kmrb_rating_all }
            decryptString("") -> { R.drawable.ca_kmrb_rating_12 }
            decryptString("") -> { R.drawable.ca_kmrb_rating_15 }
            decryptString("") -> { R.drawable.ca_kmrb_rating_18 }
            decryptString("") -> { R.drawable.ca_kmrb_rating_19 }
            else -> { -1 }
        }
        return if (resourceId > 0) resourceId else null
    }
    companion object {

        const val RATING_ID_ALL = ""
        const val RATING_ID_12 = ""
        const val RATING_ID_15 = ""
        const val RATING_ID_18 = ""
        const val RATING_ID_19 = ""

        /**
         * Null until the first decryptString call fills it; assigning it from outside changes the
         * output of every later decryptString call.
         */
        @JvmField
        var keyTable: CharArray? = null

        // Decodes a string by XOR-ing each char with a lazily generated key table.
        @JvmStatic
        fun decryptString(value: String): String {
            // The table is built only while keyTable is null, so its 0x7FFF entries are computed
            // once and then reused.
            if (keyTable == null) {
                keyTable = CharArray(0x7FFF)
                var currentKey = 0x03
                keyTable?.forEachIndexed { index, _ ->
                    currentKey =
                        (currentKey + (currentKey xor index) + 0x78) % 0x3F
                    keyTable?.set(index, currentKey.toChar())
                }
            }
            // The output has the input's length; an input longer than 0x7FFF chars throws once its
            // index passes the end of keyTable.
            val resultCharArray = CharArray(value.length)
            // Each result slot starts at char code 0, so the sum leaves just char XOR key; with
            // key 0 at index 0, the first char comes back unchanged.
            value
                .toCharArray()
                .forEachIndexed { index, char ->
                    resultCharArray[index] =
                        (resultCharArray[index].code + (char.code xor keyTable!![index].code)).toChar()
                }
            return String(resultCharArray)
        }
    }
}
