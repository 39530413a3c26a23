package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryIcon
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.ContentAdvisory2
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.type.CustomStringValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GdpViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedUUID: String,
    private val sharedMetadataUUID: String?,
) : ViewModel() {

    private val mutableState = MutableStateFlow<Async<GameDetailPageData>>(Async.Uninitialized)
    val state: StateFlow<Async<GameDetailPageData>> = mutableState

    fun fetchGame() {
        mutableState.value = Async.Loading()

        viewModelScope.launch {
            runCatching { discoveryRepo.getGameDetailPage(gameId) }
                .onSuccess {
                    mutableState.value = Async.Success(mapPinotToGdpData(it))
                }
                .onFailure { e ->
                    mutableState.value = Async.Fail(e)
                }
        }
    }

    private fun mapPinotToGdpData(game: PinotGameDetailPageQuery.Game): GameDetailPageData {
        with(game.onGame) {
            val contentAdvisoryBase = buildContentAdvisory(gameSummary)

            val shortDescription = contentAdvisoryBase.ratingShortDescription

            val backgroundImageUrl = artwork.portrait?.url.orEmpty()

            val heroImageUrl = artwork.landscape?.url.orEmpty()

            val iconUrl = appArtwork.icon?.url.orEmpty()

            val title = gameSummary.title.orEmpty()

            val synopsis = details.synopsis?.text.orEmpty()

            val orientation = details.orientationValue

            val imageGallery: List<String> = when (orientation) {
                CustomStringValue.PORTRAIT ->
                    details.verticalArtwork?.mapNotNull { it.url } ?: emptyList()

                CustomStringValue.LANDSCAPE ->
                    details.horizontalArtwork?.mapNotNull { it.url } ?: emptyList()

                else -> emptyList()
            }

            // Missing summary fields fall back to -1 or an empty string
            val similarGames = details.similarGames?.map {
                SimilarGame(
                    id = it?.summary?.gameId ?: -1,
                    displayName = it?.summary?.title ?: "",
                    displayType = it?.summary?.tags?.firstOrNull()?.displayName ?: "",
                    imageUrl = it?.appArtwork?.icon?.url ?: "",
                    unifiedEntityId = it?.summary?.unifiedEntityId ?: "",
                    sharedMetadataUuid = sharedMetadataUUID
                )
            } ?: emptyList()

            val languages = details.languages

            val contentAdvisory = buildContentAdvisory(gameSummary)

            val contentAdvisoryRating = gameSummary.gameContentAdvisory.contentAdvisory?.certificationValue
            val descriptors = contentAdvisory.getAdditionalValues()
            val rating = contentAdvisory.i18nRating
            val contentType = contentAdvisory.ratingShortDescription
            val genre = gameSummary.tags?.firstOrNull()?.displayName
            val mode = details.features?.modes
            val maxPlayers = details.features?.maximumPlayers
            val minPlayers = details.features?.minimumPlayers ?: 1
            val gameVersionId = details.unifiedEntityId
            val isOnlineCapable = details.features?.requiresConnectivity
            val hasControllerSupport = details.features?.hasControllerSupport?.toBooleanStrictOrNull()
            val developerName = details.developer?.name
            val version = details.versionName
            val versionCode = details.versionCode

            val moreGameDetails = MoreGameDetailsData(
                genre = genre,
                contentAdvisoryRating = contentAdvisoryRating,
                descriptors = descriptors,
                rating = rating,
                contentAdvisory = contentAdvisory,
                contentType = contentType,
                gameMode = mode,
                maxPlayers = maxPlayers,
                minPlayers = minPlayers,
                isOnlineCapable = isOnlineCapable,
                gameVersionId = gameVersionId,
                languages = languages,
                hasControllerSupport = hasControllerSupport,
                developerName = developerName,
                version = version,
                versionCode = versionCode
            )

            val packageName = installation.androidInstallation!!.packageName

            val gameOrientation = when (orientation) {
                CustomStringValue.PORTRAIT -> GameOrientation.PORTRAIT
                else -> GameOrientation.LANDSCAPE
            }

            val shortSynopsis = details.tagline?.tagline.orEmpty()

            val otherTitle = gameSummary.subGameInfo.subGame?.displaySubtitle

            return GameDetailPageData(
                backgroundImageUrl,
                heroImageUrl,
                iconUrl,
                title,
                otherTitle,
                synopsis,
                shortSynopsis,
                imageGallery,
                similarGames,
                contentAdvisoryBase,
                shortDescription,
                moreGameDetails,
                packageName,
                gameOrientation,
                sharedUUID,
                sharedMetadataUUID
            )
        }
    }

    // Icon texts, or the rating description when there are no icons
    internal fun ContentAdvisory.getAdditionalValues(): List<String> {
        val iconTexts = icons?.map { it?.text }
        val values =
            if (iconTexts.isNullOrEmpty()) ratingDescription?.let { listOf(it) } else iconTexts
        return values?.filterNotNull() ?: emptyList()
    }

    companion object {

        fun buildContentAdvisory(gameSummary: GameSummary): ContentAdvisory {
            val ca = gameSummary.gameContentAdvisory.contentAdvisory

            val board = extractAdvisoryBoard(ca)
            val icons = ca?.reasons?.map {
                ContentAdvisoryIcon(
                    text = it?.text.orEmpty(),
                    icon = it?.level?.toString().orEmpty()
                )
            } ?: emptyList()

            // Fields not provided by the query stay empty
            return ContentAdvisory(
                ca?.i18nRating,
                null,
                null,
                null,
                icons,
                null,
                board,
                ca?.maturityLevel?.toString(),
                ca?.certificationValue,
                null,
                ca?.maturityDescription,
                ca?.shortDescription,
                null,
                0.0f,
                0.0f,
                null,
                null
            )
        }

        fun extractAdvisoryBoard(contentAdvisory: ContentAdvisory2?): AdvisoryBoard? =
            contentAdvisory?.boardName?.let { AdvisoryBoard.getAdvisoryBoard(it) }
    }
}
