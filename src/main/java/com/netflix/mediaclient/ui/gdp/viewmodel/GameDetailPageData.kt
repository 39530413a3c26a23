/*
 * Holds the fields behind a game detail page (image URLs, names, synopsis, media, related games,
 * advisory, extra details, package, orientation and shared identifiers) as one data class. Its
 * toString override replaces the generated one and writes each field in declaration order, each
 * behind a separator string returned by SimilarGame.decode.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

data class GameDetailPageData(
  val portraitBillboardImageUrl: String,
  val landscapeBillboardImageUrl: String,
  val appIconImageUrl: String,
  val gameName: String,
  val subGameName: String?,
  val synopsis: String,
  val supplementalMessage: String,
  val mediaList: List<String>,
  val relatedGames: List<SimilarGame>,
  val advisory: ContentAdvisory,
  val certificationDescription: String?,
  val moreGameDetails: MoreGameDetailsData,
  val packageName: String,
  val orientation: GameOrientation,
  val sharedUuid: String,
  val sharedMetadataUUID: String?
) {

  /**
   * Each field is preceded by its own decode call, so adding, removing or reordering a property
   * means editing that pair here too; the text ends with a closing parenthesis.
   */
  override fun toString(): String {
    return StringBuilder().run {
      append(SimilarGame.decode(""))
      append(portraitBillboardImageUrl)
      append(SimilarGame.decode(""))
      append(landscapeBillboardImageUrl)
      append(SimilarGame.decode(""))
      append(appIconImageUrl)
      append(SimilarGame.decode(""))
      append(gameName)
      append(SimilarGame.decode(""))
      // Nullable fields such as subGameName go through StringBuilder.append, which writes the text
      // null when the value is absent instead of throwing.
      append(subGameName)
      append(SimilarGame.decode(""))
      append(synopsis)
      append(SimilarGame.decode(""))
      append(supplementalMessage)
      append(SimilarGame.decode(""))
      // Lists are appended through their own toString, so each SimilarGame in relatedGames is
      // rendered by its own toString.
      append(mediaList)
      append(SimilarGame.decode(""))
      append(relatedGames)
      append(SimilarGame.decode(""))
      append(advisory)
      append(SimilarGame.decode(""))
      append(certificationDescription)
      append(SimilarGame.decode(""))
      append(moreGameDetails)
      append(SimilarGame.decode(""))
      append(packageName)
      append(SimilarGame.decode(""))
      append(orientation)
      append(SimilarGame.decode(""))
      append(sharedUuid)
      append(SimilarGame.decode(""))
      append(sharedMetadataUUID)
      append(')')
      toString()
    }
  }
}
