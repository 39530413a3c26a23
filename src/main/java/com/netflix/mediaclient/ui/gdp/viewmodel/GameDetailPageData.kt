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

  override fun toString(): String {
    return StringBuilder().run {
      append(SimilarGame.decodeString(""))
      append(portraitBillboardImageUrl)
      append(SimilarGame.decodeString(""))
      append(landscapeBillboardImageUrl)
      append(SimilarGame.decodeString(""))
      append(appIconImageUrl)
      append(SimilarGame.decodeString(""))
      append(gameName)
      append(SimilarGame.decodeString(""))
      append(subGameName)
      append(SimilarGame.decodeString(""))
      append(synopsis)
      append(SimilarGame.decodeString(""))
      append(supplementalMessage)
      append(SimilarGame.decodeString(""))
      append(mediaList)
      append(SimilarGame.decodeString(""))
      append(relatedGames)
      append(SimilarGame.decodeString(""))
      append(advisory)
      append(SimilarGame.decodeString(""))
      append(certificationDescription)
      append(SimilarGame.decodeString(""))
      append(moreGameDetails)
      append(SimilarGame.decodeString(""))
      append(packageName)
      append(SimilarGame.decodeString(""))
      append(orientation)
      append(SimilarGame.decodeString(""))
      append(sharedUuid)
      append(SimilarGame.decodeString(""))
      append(sharedMetadataUUID)
      append(')')
      toString()
    }
  }
}
