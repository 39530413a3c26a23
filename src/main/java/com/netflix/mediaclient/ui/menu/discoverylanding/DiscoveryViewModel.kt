/*
 * Backs the games discovery menu: it loads a server-driven page for the menu type, keeps it in a
 * state flow, and merges in later pages of sections or of one section's games as the UI scrolls.
 * Each load runs in the view model's scope, reports failures through DiscoveryCl and writes
 * results with atomic state updates. The set of requested cursors stops the same next page from
 * being fetched twice at once. Clicks and impressions on app icons and box art are logged and
 * turned into app, detail-page or link launches. A file-level XOR decoder resolves the encoded
 * string constants, including the default menu buttons built when the file class loads.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.depp.impl.pinot.model.PagedSectionData
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.CarouselSectionData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.GalleryItemSectionData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.ListItemSectionData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.SingleItemSectionData
import com.netflix.games.AppContextHolder
import com.netflix.games.cl.withTargetRedirect
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.gdp.GdpActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.util.ActivityLauncher
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.mediaclient.util.PrefsUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.netflix.nfgsdk.internal.graphql.data.fragment.AnyAction
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameMenuFragmentData
import com.netflix.nfgsdk.internal.graphql.data.fragment.OnPress

// Lazily built key table used by decodeString
private var keyTable: CharArray? = null

// Decodes the encoded string constants of this file
private fun decodeString(s: String): String {
    // The table is built on the first call only. Each entry is the running key taken modulo 63, so
    // every value lies between 0 and 62.
    if (keyTable == null) {
        val table = CharArray(32767)
        var key = 3
        for (i in 0 until 32767) {
            key = (key + (key xor i) + 45) % 63
            table[i] = key.toChar()
        }
        keyTable = table
    }
    // Decoding XORs each character with the table entry at the same index. XOR undoes itself, so
    // applying this twice returns the input. A string longer than the 32767-entry table would
    // index past its end.
    val table = keyTable!!
    val result = CharArray(s.length)
    val chars = s.toCharArray()
    for (i in s.indices) {
        result[i] = (chars[i].code xor table[i].code).toChar()
    }
    return String(result)
}

class DiscoveryViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
    private val dataProcessingDispatcher: CoroutineDispatcher = Dispatchers.Default
): ViewModel() {

    /**
     * Written only through update, which retries its lambda against the latest value. Loads that
     * finish together therefore each apply their change to the newest state.
     */
    private val _state = MutableStateFlow(DiscoveryViewState())

    // The next page after a cursor (of the page's sections, or of a section's games) is asked for once:
    // a list may report its end again while that page is on its way
    private val cursorsAsked = mutableSetOf<Pair<String?, String?>>()
    /**
     * The UI observes only this read-only view. Every write goes through _state.
     */
    val discoveryViewState: StateFlow<DiscoveryViewState> = _state.asStateFlow()

    /**
     * Starts online. onNetworkChange switches it to offline only while no page data is held.
     */
    private val _internetState = MutableStateFlow(InternetState.ONLINE)
    val internetState: StateFlow<InternetState> = _internetState.asStateFlow()

    /**
     * Seeded from the title saved by processPageData, with "" passed as the fallback, so a stored
     * title can show before any page loads.
     */
    private val _currentGame = MutableStateFlow(
        CurrentGame(
            PrefsUtils.getString2(AppContextHolder.application, decodeString(""), "")
        )
    )
    val currentGameState: StateFlow<CurrentGame> = _currentGame.asStateFlow()

    /**
     * Seeded from the saved logo URL and replaced by fetchGamePage only when the server sends a
     * non-blank one.
     */
    private val _gamesLogo: MutableStateFlow<String> = MutableStateFlow(
        PrefsUtils.getString2(AppContextHolder.application, decodeString(""), "")
    )
    val gamesLogoState: StateFlow<String> = _gamesLogo.asStateFlow()

    fun fetchGamePage() {
        // A new page: its entities may be logged as presented again, its next pages asked for again.
        discoveryCl.clearPresented()
        cursorsAsked.clear()
        // Replacing the whole state drops any page already shown, so the UI sees loading with no
        // data until this fetch ends.
        _state.update {
            DiscoveryViewState(pageLoadingState = LoadingState.LOADING)
        }
        viewModelScope.launch {
            val data = kotlin.runCatching {
                discoveryRepo.fetchPage(id = menuSettingType.name)
            }
            // A thrown fetch error leaves state in ERROR. onNetworkChange later refetches only
            // when this happens with no data.
            data.exceptionOrNull()?.let {
                discoveryCl.reportNetworkError("${decodeString("")}$it")
                _state.update {
                    DiscoveryViewState(pageLoadingState = LoadingState.ERROR)
                }
            }
            data.onSuccess { res ->

                val page = res.pinotGamesSdkHomePage?.pinotSectionListPage?.let {
                    // A response with no section list page is treated as an error below, even
                    // though the request itself succeeded.
                    PageData(it)
                }
                page?.run {
                    _state.update {
                        DiscoveryViewState(
                            data = processPageData(this),
                            pageLoadingState = LoadingState.IDLE
                        )
                    }
                } ?: run {
                    discoveryCl.reportNetworkError(decodeString(""))
                    _state.update {
                        DiscoveryViewState(pageLoadingState = LoadingState.ERROR)
                    }
                }

                // This runs whenever the request succeeds, even if the page was missing. A blank
                // or absent URL leaves the previous logo in place.
                res.globalAssets?.firstOrNull()?.artwork?.url?.let { url ->
                    if (url.isNotBlank()) {
                        PrefsUtils.putString(AppContextHolder.application, decodeString(""), url)
                        _gamesLogo.update { url }
                    }
                }
            }
        }
    }

    /**
     * Returns its input unchanged; it exists for its side effects. Only a first section of the
     * single-item kind is read, and that section becomes the current game's top section.
     */
    private fun processPageData(data: PageData): PageData {
        (data.sections.firstOrNull() as? SingleItemSectionData)?.let { section ->
            val displayString = section.data.pinotSingleItemSection?.entity?.pinotUIEntity?.pinotPlayGameBillboardEntityTreatment?.displayString
            // Saving the title is guarded separately, so a failed write is logged but the
            // in-memory current game is still updated.
            if (displayString != null) {
                runCatching {
                    PrefsUtils.putString(AppContextHolder.application, decodeString(""), displayString)
                }.onFailure { throwable ->
                    Log.error(logTag, "${decodeString("")}$throwable")
                }
            }
            // With no display string the previous title is kept. The top section is replaced
            // either way.
            _currentGame.update {
                CurrentGame(
                    displayString ?: it.title,
                    topSection = section
                )
            }
        }
        return data
    }

    /**
     * The key is the section id paired with its end cursor. For example, a second call for section
     * s1 at cursor c5 finds that pair already in the set and does nothing until the first request
     * fails.
     */
    fun fetchMoreGamesForSection(sectionData: ServerElementSectionData) {
        // Only a section with a next page asks for one: an empty page has no end cursor, and
        // asking again without one would load the section's first games a second time.
        if(sectionData is PagedSectionData && sectionData.hasNextPage() && cursorsAsked.add(sectionData.sectionEdgeId to sectionData.endCursor)) {
            viewModelScope.launch {
                val data = kotlin.runCatching {
                    discoveryRepo.fetchSection(
                        id = sectionData.sectionEdgeId,
                        cursor = sectionData.endCursor
                    )
                }
                data.exceptionOrNull()?.let {
                    // Freeing the pair on failure lets the same cursor be requested again on the
                    // next scroll.
                    cursorsAsked.remove(sectionData.sectionEdgeId to sectionData.endCursor)
                    discoveryCl.reportNetworkError("${decodeString("")}$it")
                    _state.update {
                        it.copy(pageLoadingState = LoadingState.IDLE)
                    }
                }
                // Sections are matched by sectionEdgeId. The matching gallery, carousel or list
                // section takes the new page as its data and that page's end cursor, and its
                // current items become previousItems. Any other section kind is kept as is.
                data.getOrNull()?.let { dataset ->
                    // need to replace the section that is changed
                    _state.update { state ->
                        DiscoveryViewState(
                            state.data?.let {
                                // If state holds no page data by then, the result also has none.
                                PageData(data = it.data, sections = it.sections.map { section ->
                                    if (section.sectionEdgeId != sectionData.sectionEdgeId) {
                                        section
                                    } else {
                                        when (section) {
                                            is GalleryItemSectionData -> section.copy(
                                                data = dataset,
                                                endCursor = dataset.pinotGallerySection?.entities?.pinotEntityConnection?.pageInfo?.endCursor,
                                                previousItems = section.items
                                            )

                                            is CarouselSectionData -> section.copy(
                                                data = dataset,
                                                endCursor = dataset.pinotCarouselSection?.entities?.pinotEntityConnection?.pageInfo?.endCursor,
                                                previousItems = section.items
                                            )

                                            is ListItemSectionData -> section.copy(
                                                data = dataset,
                                                endCursor = dataset.pinotListSection?.entities?.pinotEntityConnection?.pageInfo?.endCursor,
                                                previousItems = section.items
                                            )

                                            else -> section
                                        }
                                    }

                                })
                            },
                            pageLoadingState = LoadingState.IDLE
                        )
                    }
                }
            }
        } else {
            DiscoveryViewState(
                pageLoadingState = LoadingState.IDLE
            )
        }
    }

    /**
     * The pair's first part is null to mark a request for more sections of the page rather than
     * more games of one section.
     */
    fun fetchMoreSection(data: PageData) {
        val cursor = data.data.sections?.pageInfo?.endCursor
        // A missing or false hasNextPage counts as no next page. A cursor already in flight
        // returns early without any state change.
        if (data.data.sections?.pageInfo?.hasNextPage != true || !cursorsAsked.add(null to cursor)) return
        viewModelScope.launch {
            val pageData = kotlin.runCatching {
                // The cursor is read again from data here. It is the same value as the key
                // recorded above, because data is not changed in between.
                discoveryRepo.fetchPage(
                    id = menuSettingType.name,
                    cursor = data.data.sections?.pageInfo?.endCursor
                ).pinotGamesSdkHomePage?.pinotSectionListPage ?: throw ApolloException(decodeString(""))
            }

            // The ApolloException thrown for a missing page lands here too, so it frees the cursor
            // and is reported like a network failure.
            pageData.exceptionOrNull()?.let {
                cursorsAsked.remove(null to cursor)
                discoveryCl.reportNetworkError("${decodeString("")}$it")
                _state.update {
                    it.copy(pageLoadingState = LoadingState.IDLE)
                }
            }
            // The new state holds a PageData built from the new page and the current page data,
            // with loading set to idle.
            pageData.getOrNull()?.let { dataset ->
                _state.update { state ->
                    DiscoveryViewState(
                        pageLoadingState = LoadingState.IDLE,
                        data = PageData(dataset, state.data)
                    )
                }
            }
        }
    }

    /**
     * A null flag anywhere along the chain counts as false. Single-item and other section kinds
     * never page, so fetchMoreGamesForSection ignores them.
     */
    private fun ServerElementSectionData.hasNextPage(): Boolean = when (this) {
        is CarouselSectionData -> data.pinotCarouselSection?.entities?.pinotEntityConnection?.pageInfo?.hasNextPage
        is GalleryItemSectionData -> data.pinotGallerySection?.entities?.pinotEntityConnection?.pageInfo?.hasNextPage
        is ListItemSectionData -> data.pinotListSection?.entities?.pinotEntityConnection?.pageInfo?.hasNextPage
        else -> false
    } == true

    fun onEntityClicked(
        data: ServerElementEntityData,
        context: Context
    ) {
        when (data) {
            is ServerElementEntityData.AppIconEntityData -> {
                // One id is generated per click and passed to whichever launch below runs.
                val sessionId = discoveryCl.generateUuid()
                val ui = data.data.pinotAppIconEntityTreatment
                val target = ui?.onPress?.anyAction?.__typename
                // The action's type name picks the value attached to the select event. Any other
                // type name gives null.
                val isLaunch = when (target) {
                    decodeString("") -> decodeString("")
                    decodeString("") -> decodeString("")
                    else -> null
                }
                // Select logging runs on the processing dispatcher. Navigation below goes on at
                // once on the calling thread, without waiting for it.
                viewModelScope.launch(dataProcessingDispatcher) {
                    data.trackingInfo?.let {
                        it.withTargetRedirect(isLaunch)
                    }?.let {
                        discoveryCl.logSelect(it)
                    }
                }
                when {
                    ui?.onPress?.anyAction?.onPinotNavigateToAppStoreAction != null -> {
                        ui?.onPress?.anyAction?.onPinotNavigateToAppStoreAction?.packageName?.let { packageName ->
                            ActivityLauncher.launchApp(
                                context,
                                packageName,
                                sessionId,
                                ui.unifiedEntity?.subGameInfo?.subGame?.universalLinkUri
                            )
                        } ?: return
                    }

                    // Detail-page views are logged as their own event, in addition to the select
                    // logged above.
                    ui?.onPress?.anyAction?.onPinotNavigateToDisplayPageAction != null -> {
                        viewModelScope.launch(dataProcessingDispatcher) {
                            data.trackingInfo?.also { trackingInfo ->
                                discoveryCl.logViewGameDetails(trackingInfo)
                            }
                        }
                        ui?.unifiedEntity?.onGame?.run {
                            val baseGameId = this.gameId
                            // standard gdp path
                            val info = data.trackingInfo ?: GameTrackingInfo(
                                gameId,
                                unifiedEntityId,
                                "",
                                0, 0, 0, null
                            )
                            (context as? NetflixActivity)?.let {
                                // The detail page opens only from a NetflixActivity context. With
                                // any other context, nothing opens.
                                GdpActivity.startGdpActivity(
                                    it,
                                    NetflixActivitySessionKeyGenerator.generate(decodeString("")),
                                    baseGameId,
                                    sessionId,
                                    info
                                )
                            }
                        } ?: return

                    }

                    ui?.onPress?.anyAction?.onPinotNavigateToNetflixAppAction != null -> {
                        ui?.unifiedEntity?.onGame?.let { game ->
                            ActivityLauncher.openLink(
                                context,
                                game.gameId,
                                sessionId,
                                game.unifiedEntityId
                            )
                        } ?: return
                    }

                    else -> {
                        // Logs the unknown type name, then opens the game link the same way the
                        // Netflix-app action does.
                        Log.error(logTag, "${decodeString("")}${ui?.onPress?.anyAction?.__typename}")
                        ui?.unifiedEntity?.onGame?.let { game ->
                            // execute fallback
                            ActivityLauncher.openLink(
                                context,
                                game.gameId,
                                sessionId,
                                game.unifiedEntityId
                            )
                        } ?: return
                    }
                }
            }

            is ServerElementEntityData.BoxArtEntityData -> {
                // Unlike app icons, box art logs its select on the calling thread. Nothing opens
                // when the entity has no video summary.
                val sessionId = discoveryCl.generateUuid()
                data.trackingInfo?.also {
                    Log.error(logTag, decodeString(""))
                    discoveryCl.logSelect(it)
                }
                data.data.pinotBoxShotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData?.also {
                    ActivityLauncher.openAlternateLink(
                        context, it.videoId,
                        sessionId,
                        it.unifiedEntityId
                    )
                }

            }

            is ServerElementEntityData.StandardBoxArtEntityData -> {
                // Same flow as plain box art, reading the standard box shot treatment instead.
                val sessionId = discoveryCl.generateUuid()
                data.trackingInfo?.also {
                    Log.error(logTag, decodeString(""))
                    discoveryCl.logSelect(it)
                }
                data.data.pinotStandardBoxshotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData?.also {
                    ActivityLauncher.openAlternateLink(
                        context, it.videoId,
                        sessionId,
                        it.unifiedEntityId
                    )
                }
            }
        }
    }

    fun onEntityImpression(entityData: ServerElementEntityData) {
        // App icon impressions go through DiscoveryCl, whose presented set fetchGamePage clears
        // for each new page. Both box art kinds log a Presented event directly with the box art
        // view.
        when (entityData) {
            is ServerElementEntityData.AppIconEntityData -> {
                viewModelScope.launch(dataProcessingDispatcher) {
                    entityData.trackingInfo?.let {
                        discoveryCl.logPresented(
                            it
                        )
                    }
                }
            }

            is ServerElementEntityData.BoxArtEntityData -> {
                entityData.trackingInfo?.let {
                    val event = Presented(AppView.boxArt, false, it)
                    Logger.logEvent(event)
                }
            }

            is ServerElementEntityData.StandardBoxArtEntityData -> {
                entityData.trackingInfo?.let {
                    val event = Presented(AppView.boxArt, false, it)
                    Logger.logEvent(event)
                }
            }
        }
    }

    override fun onCleared() {
    }

    /**
     * Runs in the view model's scope and reads the current state when the coroutine runs.
     */
    fun onNetworkChange(context: Context) {
        viewModelScope.launch {
            if (NetworkUtil.isNetworkAvailable(context)) {
                // A refetch happens only if no page was ever requested, or the last load failed
                // and left no data. A page already shown is not reloaded.
                if (discoveryViewState.value.pageLoadingState == LoadingState.INITIAL) {
                    fetchGamePage()
                } else if (discoveryViewState.value.pageLoadingState == LoadingState.ERROR &&
                    discoveryViewState.value.data == null) {
                    fetchGamePage()
                }
                _internetState.update {
                    InternetState.ONLINE
                }
            } else {
                // Losing the network with content already loaded keeps the state online, so the
                // loaded page stays visible instead of an offline screen.
                _internetState.update {
                    if (discoveryViewState.value.data == null) {
                        InternetState.OFFLINE
                    } else {
                        InternetState.ONLINE
                    }
                }
            }
        }
    }

    /**
     * The log tag passed to LogContext is decoded when the companion initialises, which calls into
     * the file's decoder.
     */
    companion object: LogContext(decodeString("")) {
        /** This file's decoder, for the other discovery files' hidden strings. */
        @JvmStatic
        fun resolveString(input: String): String = decodeString(input)

        /**
         * Delegates straight to decodeString, like resolveString.
         */
        @JvmStatic
        fun Nw(input: String): String = decodeString(input)
    }
}

// Default menu buttons, used when the game has none from the server.
private lateinit var sharedAttributesValue: String
private lateinit var buttonEntryValue: String
private lateinit var firstButtonValue: String
private lateinit var secondButtonValue: String
private lateinit var thirdButtonValue: String

// Resolves the strings when the file class is loaded.
private val buttonStringsInitialized: Unit = initStrings(false)

/**
 * Returns a fresh list of three entries on each call. All three share one entry type string and
 * one AnyAction instance, and differ only in the first string of their OnPress.
 */
fun getDefaultButtonList(): List<GameMenuFragmentData> {
    val attributes = AnyAction(sharedAttributesValue, null, null, null, null, null, null)
    return listOf(
        GameMenuFragmentData(buttonEntryValue, null, OnPress(firstButtonValue, attributes)),
        GameMenuFragmentData(buttonEntryValue, null, OnPress(secondButtonValue, attributes)),
        GameMenuFragmentData(buttonEntryValue, null, OnPress(thirdButtonValue, attributes)),
    )
}

// Resolves the encoded strings; when the flag is set they are resolved a second time. It calls
// this file's decoder itself: the view model's companion may still be initialising when it runs.
private fun initStrings(origGetFlag: Boolean) {
    // With the flag set, the fields are decoded and assigned twice, so the final values are those
    // from the second pass.
    if (origGetFlag) {
        initStrings(false)
    }
    sharedAttributesValue = decodeString("")
    buttonEntryValue = decodeString("")
    firstButtonValue = decodeString("")
    secondButtonValue = decodeString("")
    thirdButtonValue = decodeString("")
}
