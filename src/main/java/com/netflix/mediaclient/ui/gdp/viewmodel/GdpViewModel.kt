/*
 * Loads one game's detail page from the discovery repository and exposes it to the UI as an
 * observable Async state. Calling fetchGame sets Loading, then a coroutine in viewModelScope
 * fetches the query result, maps it into GameDetailPageData and publishes either Success or Fail.
 * The mapping flattens the GraphQL game into image URLs, texts, a gallery chosen by orientation,
 * similar games, content advisory data and a MoreGameDetailsData block. The two UUIDs given at
 * construction are copied into the result and into every similar game. Companion helpers turn the
 * query's content advisory fragment into a ContentAdvisory.
 */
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GdpViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedUUID: String,
    private val sharedMetadataUUID: String?,
) : ViewModel() {

    /**
     * Stays Uninitialized until fetchGame runs; only this class writes it, and callers see it
     * through the read-only state below.
     */
    private val mutableState = MutableStateFlow<Async<GameDetailPageData>>(Async.Uninitialized)
    val state: StateFlow<Async<GameDetailPageData>> = mutableState

    fun fetchGame() {
        // Loading is set synchronously before the coroutine starts, so observers see it at once;
        // each call launches its own coroutine, and whichever finishes last sets the final value.
        mutableState.value = Async.Loading()

        viewModelScope.launch {
            // Exceptions from both the network call and the mapping land in onFailure, so a
            // mapping error such as a missing Android installation also ends as Fail.
            runCatching { mapPinotToGdpData(discoveryRepo.getGameDetailPage(gameId)) }
                .onSuccess {
                    mutableState.value = Async.Success(it)
                }
                .onFailure { e ->
                    mutableState.value = Async.Fail(e)
                }
        }
    }

    private fun mapPinotToGdpData(game: PinotGameDetailPageQuery.Game): GameDetailPageData {
        with(game.onGame) {
            // Used for the page's advisory and short description; a second instance is built below
            // for the more-details block.
            val contentAdvisoryBase = buildContentAdvisory(gameSummary)

            val shortDescription = contentAdvisoryBase.ratingShortDescription

            val backgroundImageUrl = gameBillboard.heroImageAsset?.url.orEmpty()

            val heroImageUrl = gameBillboard.landscapeHeroImageAsset?.url.orEmpty()

            val iconUrl = gameArtwork.artwork?.url.orEmpty()

            val title = gameSummary.title.orEmpty()

            val synopsis = gameDetails.contextualSynopsis?.text.orEmpty()

            val orientation = gameDetails.orientation?.rawValue

            // Portrait games take vertical artworks and landscape games take horizontal ones, with
            // null URLs dropped; a null or unknown orientation gives an empty gallery.
            val imageGallery: List<String> = when (orientation) {
                PORTRAIT ->
                    gameDetails.verticalArtworks?.mapNotNull { it.url } ?: emptyList()

                LANDSCAPE ->
                    gameDetails.horizontalArtworks?.mapNotNull { it.url } ?: emptyList()

                else -> emptyList()
            }

            // Missing summary fields fall back to -1 or an empty string
            val similarGames = gameDetails.similarGames?.map {
                SimilarGame(
                    id = it?.gameSummary?.gameId ?: -1,
                    title = it?.gameSummary?.title ?: "",
                    genre = it?.gameSummary?.tags?.firstOrNull()?.displayName ?: "",
                    artworkUrl = it?.gameArtwork?.artwork?.url ?: "",
                    unifiedEntityId = it?.gameSummary?.unifiedEntityId ?: "",
                    sharedMetadataUUID = sharedMetadataUUID
                )
            } ?: emptyList()

            val languages = gameDetails.supportedLanguages

            val contentAdvisory = buildContentAdvisory(gameSummary)

            val contentAdvisoryRating = gameSummary.gameContentAdvisory.contentAdvisory?.certificationValue
            val descriptors = contentAdvisory.getAdditionalValues()
            val rating = contentAdvisory.i18nRating
            val contentType = contentAdvisory.ratingShortDescription
            val genre = gameSummary.tags?.firstOrNull()?.displayName
            val features = gameDetails.features

            // The minimum player count defaults to 1 when features or the value is missing;
            // controller support is parsed strictly, so only "true" or "false" become a Boolean
            // and anything else becomes null.
            val moreGameDetails = MoreGameDetailsData(
                genre = genre,
                certification = contentAdvisoryRating,
                certificationDescriptions = descriptors,
                certificationContentDescription = rating,
                advisory = contentAdvisory,
                certificationDescription = contentType,
                modes = features?.modes,
                maxNumberOfPlayers = features?.maximumPlayers,
                minNumberOfPlayers = features?.minimumPlayers ?: 1,
                connectivityRequirements = features?.requiresConnectivity,
                compatibilityRequirements = gameDetails.deviceCompatibility,
                allLanguages = languages,
                controllerSupport = features?.hasControllerSupport?.toBooleanStrictOrNull(),
                developer = gameDetails.developer?.name,
                version = gameDetails.version,
                releaseYear = gameDetails.releaseYear
            )

            // Throws when the game has no Android installation info, which the runCatching in
            // fetchGame turns into Fail.
            val packageName = gameInstallationInfo.androidInstallation!!.packageName

            // Unlike the gallery, a null or unknown orientation falls back to LANDSCAPE here.
            val gameOrientation = when (orientation) {
                PORTRAIT -> GameOrientation.PORTRAIT
                else -> GameOrientation.LANDSCAPE
            }

            val shortSynopsis = gameDetails.taglineMessage?.tagline.orEmpty()

            val otherTitle = gameSummary.subGameInfo.subGame?.displaySubtitle

            // The arguments are positional, so their order must match the parameter order of
            // GameDetailPageData.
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
        // For example, icon texts ["Violence", null] give ["Violence"]; null or empty icons fall
        // back to the rating description as a single entry, and with neither the result is empty.
        // Icons whose texts are all null give an empty list rather than the fallback.
        val iconTexts = icons?.map { it?.text }
        val values =
            if (iconTexts.isNullOrEmpty()) ratingDescription?.let { listOf(it) } else iconTexts
        return values?.filterNotNull() ?: emptyList()
    }

    companion object {
        // The schema's orientation values of a game
        private const val PORTRAIT = "PORTRAIT"
        private const val LANDSCAPE = "LANDSCAPE"

        /**
         * Each reason becomes an icon whose iconId is its level as a string, with a missing text
         * or level becoming an empty string. A null advisory yields empty icons, a null board and
         * nulls in the fields taken from the query.
         */
        fun buildContentAdvisory(gameSummary: GameSummary): ContentAdvisory {
            val ca = gameSummary.gameContentAdvisory.contentAdvisory

            val board = extractAdvisoryBoard(ca)
            val icons = ca?.reasons?.map {
                ContentAdvisoryIcon(
                    text = it?.text.orEmpty(),
                    iconId = it?.level?.toString().orEmpty()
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

        /**
         * A null advisory or board name returns null without calling getAdvisoryBoard.
         */
        fun extractAdvisoryBoard(contentAdvisory: ContentAdvisory2?): AdvisoryBoard? =
            contentAdvisory?.boardName?.let { AdvisoryBoard.getAdvisoryBoard(it) }
    }
}
