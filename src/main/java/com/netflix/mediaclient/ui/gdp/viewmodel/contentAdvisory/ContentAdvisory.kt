/*
 * Holds one title's content advisory: localized rating and advisory text, broadcast release
 * details, a list of icons, and the fields required by RatingDetails and Advisory, which it
 * implements directly through overriding constructor properties. The text labels that toString
 * joins between fields live in the companion object. decodeStrings fills them when the companion
 * is first initialized, so they are already set when toString reads them. getData, the Advisory
 * member, has no data behind it here and throws on every call.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The generated equals and hashCode cover every constructor property, including icons, which lists
 * compare element by element through ContentAdvisoryIcon's own generated equals.
 */
data class ContentAdvisory(
  val i18nRating: String?,

  val i18nAdvisories: String?,

  val broadcastReleaseDate: String?,
  val broadcastDistributorName: String?,

  val icons: List<ContentAdvisoryIcon>?,
  val certSystemConfirmationId: String?,

  // From RatingDetails
  override val advisoryBoard: AdvisoryBoard?,
  override val ratingLevel: String?,
  override val ratingValue: String?,
  override val ratingId: String?,
  override val ratingDescription: String?,
  override val ratingShortDescription: String?,

  // From Advisory
  override val type: Advisory.Type?,
  override val duration: Float,
  override val delay: Float,
  override val message: String?,
  override val secondaryMessage: String?

) : RatingDetails, Advisory {

  /**
   * Every call throws NotImplementedError carrying notImplementedMessage, whatever jsonElem is.
   * Code that handles this object as a plain Advisory must not ask it for JSON data.
   */
  override fun getData(
    jsonElem: JsonElement?
  ): JsonObject = throw NotImplementedError(notImplementedMessage)

  /**
   * Every label is lateinit, so reading one before decodeStrings has run would throw
   * UninitializedPropertyAccessException. The init block below runs decodeStrings as soon as the
   * companion is first used, which keeps toString from hitting that case.
   */
  companion object {
    private lateinit var separatorBeforeRatingId: String
    private lateinit var separatorBeforeRatingShortDescription: String
    private lateinit var separatorBeforeIcons: String
    private lateinit var separatorBeforeBroadcastReleaseDate: String
    private lateinit var separatorBeforeType: String
    private lateinit var separatorBeforeCertSystemConfirmationId: String
    private lateinit var separatorBeforeI18nAdvisories: String
    private lateinit var separatorBeforeRatingLevel: String
    private lateinit var separatorBeforeDelay: String
    private lateinit var separatorBeforeBroadcastDistributorName: String
    private lateinit var headerPrefix: String
    private lateinit var separatorBeforeMessage: String
    private lateinit var separatorBeforeRatingValue: String
    private lateinit var notImplementedMessage: String
    private lateinit var separatorBeforeAdvisoryBoard: String
    private lateinit var separatorBeforeDuration: String
    private lateinit var separatorBeforeSecondaryMessage: String
    private lateinit var separatorBeforeRatingDescription: String
    init {
      decodeStrings(false)
    }

    // JvmStatic lets Java callers invoke it on the class. When forced is true, it first runs the
    // unforced pass and then assigns every label a second time from decryptString.
    @JvmStatic
    fun decodeStrings(forced: Boolean) {
      if (forced) decodeStrings(false)

      this.separatorBeforeRatingId = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeRatingShortDescription = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeIcons = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeBroadcastReleaseDate = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeType = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeCertSystemConfirmationId = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeI18nAdvisories = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeRatingLevel = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeDelay = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeBroadcastDistributorName = KOCountryContentAdvisoryProvider.decryptString("")
      this.headerPrefix = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeMessage = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeRatingValue = KOCountryContentAdvisoryProvider.decryptString("")
      this.notImplementedMessage = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeAdvisoryBoard = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeDuration = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeSecondaryMessage = KOCountryContentAdvisoryProvider.decryptString("")
      this.separatorBeforeRatingDescription = KOCountryContentAdvisoryProvider.decryptString("")
    }
  }
  /**
   * Builds the text in a fixed order: headerPrefix, then this class's own fields, then the
   * RatingDetails fields, then the Advisory fields, each preceded by its separator and the whole
   * closed with ')'. A null field is written as "null" because StringBuilder.append writes that
   * for null. icons goes through the list's toString, which calls ContentAdvisoryIcon.toString on
   * each element, and duration and delay appear as Float text such as 2.5.
   */
  override fun toString(): String {
    return StringBuilder(headerPrefix).apply {
      append(i18nRating)
      append(separatorBeforeI18nAdvisories)
      append(i18nAdvisories)
      append(separatorBeforeBroadcastReleaseDate)
      append(broadcastReleaseDate)
      append(separatorBeforeBroadcastDistributorName)
      append(broadcastDistributorName)
      append(separatorBeforeIcons)
      append(icons)
      append(separatorBeforeCertSystemConfirmationId)
      append(certSystemConfirmationId)
      append(separatorBeforeAdvisoryBoard)
      append(advisoryBoard)
      append(separatorBeforeRatingLevel)
      append(ratingLevel)
      append(separatorBeforeRatingValue)
      append(ratingValue)
      append(separatorBeforeRatingId)
      append(ratingId)
      append(separatorBeforeRatingDescription)
      append(ratingDescription)
      append(separatorBeforeRatingShortDescription)
      append(ratingShortDescription)
      append(separatorBeforeType)
      append(type)
      append(separatorBeforeDuration)
      append(duration)
      append(separatorBeforeDelay)
      append(delay)
      append(separatorBeforeMessage)
      append(message)
      append(separatorBeforeSecondaryMessage)
      append(secondaryMessage)
      append(')')
    }.toString()
  }
}
