/*
 * Part of the backend stand-in (see BackendStandIn.kt): the discovery operations (J12, J13): the
 * game detail page (pinotGameDetailPage), the games SDK menu home page (pinotGamesSdkMenuPageNew)
 * and one section by its edge id (pinotSectionEdgeById), answered from a small catalogue of games
 * (the game the stand-in's config names, and two more), in the shape the SDK's adapters read.
 */
package backend

import org.json.JSONObject

/** A game of the stand-in's catalogue. */
class CatalogueGame(
    val gameId: Int, val title: String, val genre: String, val packageName: String,
    val synopsis: String, val tagline: String, val developer: String, val orientation: String,
    val modes: List<String>, val maxPlayers: Int, val rating: String, val board: String,
    val related: List<Int>, val images: String, val action: String = "PinotNavigateToDisplayPageAction",
) {
    val unifiedEntityId: String get() = "Game:$gameId"
    fun image(kind: String) = "${images}game/$gameId/$kind.png"
}

@Suppress("UNCHECKED_CAST")
fun BackendStandIn.catalogue(): Map<Int, CatalogueGame> = records("discovery")["games"] as Map<Int, CatalogueGame>

fun BackendStandIn.registerDiscoveryOperations() {
    @Suppress("UNCHECKED_CAST") val game = config["game"] as Map<String, Any?>
    val gameId = game["gameId"] as Int
    records("discovery").putIfAbsent("games", listOf(
        CatalogueGame(gameId, game["title"] as String, "Puzzle", "com.example.game",
            "Match the tiles and clear the board before time runs out.", "A puzzle a day", "Example Studio",
            "PORTRAIT", listOf("Single player", "Multiplayer"), 4, "12+", "PEGI", listOf(81234568, 81234569), imageUrl("")),
        CatalogueGame(81234568, "Kart Rally", "Racing", "com.example.kart",
            "Race your friends across twelve tracks.", "Drift to win", "Road Games",
            "LANDSCAPE", listOf("Single player"), 1, "7+", "PEGI", listOf(gameId), imageUrl("")),
        CatalogueGame(81234569, "Word Towers", "Word", "com.example.words",
            "Build towers out of the words you find.", "Spell it out", "Letter Works",
            "PORTRAIT", listOf("Single player"), 1, "3+", "PEGI", listOf(gameId), imageUrl(""), "PinotNavigateToAppStoreAction"),
    ).associateBy { it.gameId })

    // J13: the detail page of the games asked for (the query sends one id); unknown ids give no game.
    register("pinotGameDetailPage") { vars, _ ->
        requireProfile()
        val ids = if (vars.has("gameIds")) vars.list("gameIds").map { (it as Number).toInt() } else listOf(vars.getInt("gameId"))
        obj("games" to ids.mapNotNull { catalogue()[it] }.map { detail(it) })
    }

    // J12: the menu's home page: the game being played as its billboard on the first page, then a
    // carousel section of the catalogue's games, the game being played first, its sections after
    // the row cursor (the section's index); the games logo among its global assets.
    register("pinotGamesSdkMenuPageNew") { vars, _ ->
        requireProfile()
        (config["homePageDelayMs"] as? Int)?.let { Thread.sleep(it.toLong()) }  // a slow network, when the config says so
        val path = vars.optJSONObject("options")?.str("path").orEmpty()
        val sections = homeSections(gameId)
        val from = vars.str("rowCursor")?.toIntOrNull()?.plus(1) ?: 0
        // at most the rows asked for, fewer when the config's homePageRows says so (then the menu pages its sections)
        val rows = minOf(if (vars.has("rows")) vars.getInt("rows") else 10, config["homePageRows"] as? Int ?: Int.MAX_VALUE)
        val page = sections.drop(from).take(rows)
        obj(
            "pinotGamesSdkHomePage" to obj(
                "__typename" to "PinotDefaultGamesSdkHomePage",
                "sections" to obj("__typename" to "PinotSectionConnection", "totalCount" to sections.size + 1,
                    "edges" to (if (from == 0) listOf(billboardEdge(catalogue().getValue(gameId))) else emptyList()) +
                        (if (from == 0 && config["homeUnknownSection"] == true) listOf(unknownSectionEdge()) else emptyList()) +
                        page.mapIndexed { i, section -> sectionEdge(from + i, section, size = sectionPageSize()) },
                    "pageInfo" to obj("startCursor" to if (page.isEmpty()) null else "$from",
                        "endCursor" to if (page.isEmpty()) null else "${from + page.size - 1}",
                        "hasNextPage" to (from + page.size < sections.size), "hasPreviousPage" to (from > 0))),
                "expires" to null, "id" to "home:$path", "version" to "1", "sessionId" to newId(),
                "displayString" to "Home",
                "trackingInfo" to obj("__typename" to "PinotGamesSdkPageTrackingInfo", "requestId" to newId(),
                    "gameId" to gameId, "gameUnifiedEntityId" to "Game:$gameId"),
            ),
            "globalAssets" to listOf(obj("unifiedEntityId" to "GlobalAsset:gamesLogo",
                "artwork" to obj("key" to "GAMES_LOGO", "url" to imageUrl("games/logo.png")))),
        )
    }

    // J12: one section by its edge id ("section:<index>"), with its games after the entity cursor.
    register("pinotSectionEdgeById") { vars, _ ->
        requireProfile()
        val index = vars.getString("sectionEdgeId").substringAfter("section:").toIntOrNull()
        val section = index?.let { homeSections(gameId).getOrNull(it) }
        obj("pinotSectionEdgeById" to section?.let {
            sectionEdge(index, it, vars.str("entityCursor")?.toIntOrNull()?.plus(1) ?: 0, sectionPageSize()).put("__typename", "PinotSectionEdge")
        })
    }
}

/** A home section: its title and its games. */
private class HomeSection(val title: String, val games: List<CatalogueGame>)

/** The home's sections: the game being played and the others of the catalogue. */
private fun BackendStandIn.homeSections(playing: Int): List<HomeSection> {
    val games = catalogue().values.sortedBy { if (it.gameId == playing) 0 else 1 }
    return listOf(HomeSection("Your games", games.filter { it.gameId == playing }),
        HomeSection("More games", games.filter { it.gameId != playing }))
}

/** The home's top section: the game being played as its billboard (its title heads the menu), with its buttons: play, achievements, friends. */
private fun billboardEdge(g: CatalogueGame): JSONObject = obj("__typename" to "PinotSectionEdge", "id" to "billboard",
    "cursor" to "billboard", "node" to obj(
        "__typename" to "PinotSingleItemSection", "id" to "billboard", "sectionId" to "billboard", "version" to "1",
        "loggingData" to obj("trackId" to 999, "feature" to "games"), "displayString" to null,
        "sectionTreatment" to obj("__typename" to "PinotStandardSectionTreatment", "id" to "treatment:billboard"),
        "entity" to obj("__typename" to "PinotPlayGameBillboardEntityTreatment", "displayString" to g.title,
            "loggingData" to null, "buttons" to listOf("PinotStartGameAction", "PinotNavigateToAchievementsAction",
                "PinotNavigateToFriendsAction").map { action -> obj("__typename" to "PinotHawkinsButton", "displayString" to null,
                    "onPress" to obj("__typename" to action, "id" to "$action:${g.gameId}")) }),
    ))

/** A section edge of a kind the SDK does not show (a newer server's), which the config may put after the billboard. */
private fun unknownSectionEdge(): JSONObject = obj("__typename" to "PinotSectionEdge", "id" to "unknown", "cursor" to "unknown",
    "node" to obj("__typename" to "PinotUnknownSection", "id" to "unknown", "sectionId" to "unknown", "version" to "1",
        "loggingData" to null, "displayString" to "Coming soon", "sectionTreatment" to null))

/** How many games a section gives at a time: all, unless the config's sectionPageSize says fewer (then the menu pages them). */
private fun BackendStandIn.sectionPageSize(): Int = config["sectionPageSize"] as? Int ?: Int.MAX_VALUE

/** A section edge of the home page: a carousel of app icons, its games after [from] (at most [size]). */
private fun sectionEdge(index: Int, section: HomeSection, from: Int = 0, size: Int = Int.MAX_VALUE): JSONObject {
    val games = section.games.drop(from).take(size)
    return obj("__typename" to "PinotSectionEdge", "id" to "section:$index", "cursor" to "$index",
        "node" to obj(
            "__typename" to "PinotCarouselSection", "id" to "section:$index", "sectionId" to "section:$index",
            "version" to "1", "loggingData" to obj("trackId" to 1000 + index, "feature" to "games"),
            "displayString" to section.title,
            "sectionTreatment" to obj("__typename" to "PinotStandardSectionTreatment", "id" to "treatment:$index"),
            "entities" to obj("__typename" to "PinotEntityConnection", "totalCount" to section.games.size,
                "edges" to games.mapIndexed { i, g -> obj("cursor" to "${from + i}", "node" to appIcon(g)) },
                "pageInfo" to obj("hasNextPage" to (from + games.size < section.games.size), "hasPreviousPage" to (from > 0),
                    "startCursor" to if (games.isEmpty()) null else "$from",
                    "endCursor" to if (games.isEmpty()) null else "${from + games.size - 1}")),
        ))
}

/** A game as an app icon entity: opens its detail page when pressed (or its app, by its package, for an app-store action). */
private fun appIcon(g: CatalogueGame): JSONObject = obj(
    "__typename" to "PinotAppIconEntityTreatment",
    "unifiedEntity" to obj("__typename" to "Game", "gameId" to g.gameId, "detailsPageType" to "GAME",
        "unifiedEntityId" to g.unifiedEntityId, "title" to g.title,
        "tags" to listOf(obj("id" to 1, "displayName" to g.genre, "isDisplayable" to true)), "subGame" to null),
    "onPress" to obj("__typename" to g.action, "id" to "open:${g.gameId}", "packageName" to g.packageName),
    "contextualArtwork" to obj("icon" to obj("__typename" to "Image", "key" to "APP_ICON", "url" to g.image("APP_ICON"))),
)

/** A game's summary fields (GameSummaryAdapter) with its app icon (ArtworkContainerAdapter). */
private fun BackendStandIn.summary(g: CatalogueGame): JSONObject = obj(
    "__typename" to "Game", "gameId" to g.gameId, "unifiedEntityId" to g.unifiedEntityId, "title" to g.title,
    "tags" to listOf(obj("displayName" to g.genre)),
    "contentAdvisory" to obj("certificationValue" to g.rating, "certificationRatingId" to null, "boardId" to null,
        "boardName" to g.board, "i18nRating" to g.rating, "maturityLevel" to null,
        "reasons" to listOf(obj("text" to "Mild violence", "level" to 1)),
        "maturityDescription" to "Suitable for ages ${g.rating}", "shortDescription" to g.rating),
    "subGame" to null,
    "artwork" to obj("key" to "APP_ICON", "url" to g.image("APP_ICON")),
)

/** Every fragment of the detail page of [g], in one object (MultiFragmentAdapter2 reads each). */
private fun BackendStandIn.detail(g: CatalogueGame): JSONObject = summary(g).apply {
    put("contextualSynopsis", obj("text" to g.synopsis, "evidenceKey" to null))
    put("orientation", g.orientation)
    put("deviceCompatibility", "Phones and tablets")
    put("supportedLanguages", json(listOf("English", "Türkçe")))
    put("version", "1.0.${g.gameId % 100}")
    put("releaseYear", 2026)
    put("taglineMessage", obj("tagline" to g.tagline))
    put("developer", obj("name" to g.developer))
    put("features", obj("modes" to g.modes, "maximumPlayers" to g.maxPlayers, "minimumPlayers" to 1,
        "requiresConnectivity" to "Internet required", "hasControllerSupport" to "true"))
    put("horizontalArtworks", json(listOf(obj("key" to "SCREENSHOT_1", "url" to g.image("SCREENSHOT_H1")))))
    put("verticalArtworks", json(listOf(obj("key" to "SCREENSHOT_1", "url" to g.image("SCREENSHOT_V1")))))
    put("similarGames", json(g.related.mapNotNull { catalogue()[it] }.map { summary(it) }))
    put("promoVideo", obj("video" to obj("__typename" to "Supplemental", "videoId" to g.gameId + 1)))
    put("heroImageAsset", obj("url" to g.image("BILLBOARD_PORTRAIT"), "key" to "BILLBOARD_PORTRAIT"))
    put("landscapeHeroImageAsset", obj("url" to g.image("BILLBOARD_LANDSCAPE"), "key" to "BILLBOARD_LANDSCAPE"))
    put("recommendedTrailer", null)
    put("androidInstallation", obj("minMemoryGb" to 2, "minSdkVersion" to 28, "packageSizeInMb" to 150,
        "numProcessors" to 4, "packageName" to g.packageName, "appStoreUrl" to "https://play.invalid/store/apps/details?id=${g.packageName}"))
}
