/*
 * Picks a Spanish rating drawable by comparing a title's ratingLevel with five keys, which the
 * companion fills through decodeStrings when first used. Advisory icons have no ES images here and
 * always give null.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

class ESCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
  val board: AdvisoryBoard = AdvisoryBoard.ES

  override fun getRatingIconResource(
    context: Context,
    ratingDetails: RatingDetails,
    small: Boolean
  ): Int? {
    // Matching uses ratingLevel, not ratingValue, with String equality. A null level, or one equal
    // to no key, falls to -1, and the let turns that into null, since only a positive resource id
    // is kept. The small flag is ignored.
    val value = ratingDetails.ratingLevel
    return ((when (value) {
      rating18Key -> R.drawable.ca_es_ratings_18
      rating16Key -> R.drawable.ca_es_ratings_16
      rating12Key -> R.drawable.ca_es_ratings_12
      rating7Key -> R.drawable.ca_es_ratings_7
      rating0Key -> R.drawable.ca_es_ratings_0
      else -> -1
    })).let { if (it > 0) it else null }
  }

  override fun getAdvisoryIconResource(context: Context, id: String): Int? /* Not supported */ = null

  companion object {
    private lateinit var rating18Key: String
    private lateinit var rating16Key: String
    private lateinit var rating12Key: String
    private lateinit var rating7Key: String
    private lateinit var rating0Key: String

    init {
      decodeStrings(false)
    }

    @JvmStatic
    fun decodeStrings(forced: Boolean) {
      if (forced) decodeStrings(false)

      this.rating18Key = KOCountryContentAdvisoryProvider.decryptString("")
      this.rating12Key = KOCountryContentAdvisoryProvider.decryptString("")
      this.rating0Key = KOCountryContentAdvisoryProvider.decryptString("")
      this.rating16Key = KOCountryContentAdvisoryProvider.decryptString("")
      this.rating7Key = KOCountryContentAdvisoryProvider.decryptString("")
    }
  }
}
