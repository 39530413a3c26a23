/*
 * Renders the portrait profile-gate screen of the discovery landing menu. A Scaffold holds a
 * collapsing profile toolbar and a content area driven by a DiscoveryViewState StateFlow. Tapping
 * the profile in the toolbar opens a BottomMenu fed by the profile flow and the MenuAboutGame
 * LiveData. The content shows either an error notice or the discovery page. Test tags come from
 * private top-level strings that initStrings fills when the file's top-level properties are first
 * set up.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData

import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.fakeMenuABoutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortrait
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import com.netflix.mediaclient.util.testTag
import com.netflix.tools.DebugUserIdProvider
import com.netflix.hawkins.consumer.component.scaffold.Scaffold

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds the screen with fixed fake inputs: a default view state, a debug user profile, one
 * emitted fake MenuAboutGame and the fake event handler, on a black surface inside a cyan
 * full-size box.
 */
@Composable
fun DiscoveryProfileGatePortraitPreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.Cyan)) {
        DiscoveryProfileGatePortrait(
            flow = MutableStateFlow(DiscoveryViewState()),
            profileFlow = MutableStateFlow(UserProfileImpl(DebugUserIdProvider.provideUserId())),
            data = liveData { emit(fakeMenuABoutGame) },
            eventHandler = FakeDiscoveryMenuFragmentEventHandler,
            bottomMenuEnabled = true,
            modifier = Modifier.background(Color.Black)
        )
    }
}

/**
 * Holds the only local UI state, whether the bottom menu is open, and passes the flows and handler
 * down to the toolbar, content and bottom menu.
 */
@Composable
fun DiscoveryProfileGatePortrait(
    flow: StateFlow<DiscoveryViewState>,
    profileFlow: StateFlow<UserProfile?>,
    data: LiveData<MenuAboutGame>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    bottomMenuEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The state is collected through the lifecycle-aware collector, so emissions while the
    // lifecycle is below STARTED do not drive recomposition.
    val viewState by flow.collectAsStateWithLifecycle()
    // Keyed on the sections reference, so this only recomputes when that list object changes; a
    // null data or an empty sections list (for example emptyList()) gives hide = true.
    val hide = remember(viewState.data?.sections) { viewState.data?.sections.isNullOrEmpty() }
    // Because canScroll reads hide, the exit-until-collapsed toolbar stays fully expanded when
    // there are no sections, and collapses as the list scrolls up otherwise.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state = rememberTopAppBarState(),
        canScroll = { !hide },
    )
    // Plain remember, so the open flag survives recomposition but not a configuration change; the
    // toolbar's profile click sets it and the menu's close action clears it.
    var isListBottomSheetOpen by remember { mutableStateOf(false) }

    Box(modifier = modifier.testTag(rootTestTag)) {
        // The nestedScroll modifier forwards the content's scroll deltas to scrollBehavior;
        // without it the toolbar would never collapse.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp)
                .background(Color.Transparent)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                ProfileGateToolbar(
                    profileFlow = profileFlow,
                    eventHandler = eventHandler,
                    scrollBehavior = scrollBehavior,
                    onProfileClicked = { isListBottomSheetOpen = true },
                    modifier = Modifier.testTag(toolbarTestTag)
                )
            },
            containerColor = Color.Transparent
        ) { paddingValues ->
            ProfileGateContent(
                data = viewState,
                paddingValues = paddingValues,
                eventHandler = eventHandler,
                modifier = Modifier.testTag(contentTestTag)
            )
            // The BottomMenu is only in the composition while the flag is true, so closing it
            // removes it entirely rather than hiding it.
            if (isListBottomSheetOpen) {
                BottomMenu(
                    userProfileFlow = profileFlow,
                    eventHandler = eventHandler,
                    fetchInfoFunctionViewModel = data,
                    showPrivilegedActions = bottomMenuEnabled,
                    onCloseAction = {
                        isListBottomSheetOpen = false
                    },
                    modifier = Modifier.testTag(bottomMenuTestTag)
                )
            }
        }
    }
}

/**
 * Must be called from a BoxScope because the page uses matchParentSize to fill the scaffold's
 * content box.
 */
@Composable
fun BoxScope.ProfileGateContent(
    data: DiscoveryViewState,
    paddingValues: PaddingValues,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {

    // The error notice replaces the page only when loading failed and no data was ever loaded; if
    // an earlier load left data, an ERROR state still shows that data.
    if (data.pageLoadingState == LoadingState.ERROR && data.data == null) {
        // Arrangement.Bottom pins the error notice to the bottom of the full-size column.
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom
        ) {
            ErrorNoticePortrait(
                modifier = modifier.testTag(errorTestTag)
            )
        }
        return
    }

    // The top padding is shifted by 70dp: with a scaffold top inset of 112dp the page starts at
    // 42dp and its 70dp content padding puts the first item back at 112dp, letting the list scroll
    // under that band; with an inset of 50dp the coercion gives 0dp, so items start at 70dp.
    DiscoveryDeppPage(
        state = data,
        handler = eventHandler,
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = (paddingValues.calculateTopPadding() - 70.dp).coerceAtLeast(0.dp),
                end = 0.dp,
                bottom = paddingValues.calculateBottomPadding()
            )
            .matchParentSize()
            .testTag(deppPageTestTag),
        contentPadding = PaddingValues(top = 70.dp)
    )
}

/**
 * Evaluating this val runs initStrings(false), which assigns every lateinit string below as part
 * of the file's top-level initialization, before any composable here reads a test tag.
 */
private val stringsInitialized = initStrings(false)

/**
 * Reading any of these lateinit strings before initStrings has run throws
 * UninitializedPropertyAccessException.
 */
private lateinit var rootTestTag: String
private lateinit var liveDataParamName: String
private lateinit var flowParamName: String
private lateinit var profileFlowParamName: String
private lateinit var stateParamName: String
private lateinit var recomposeFlowParamName: String
private lateinit var eventHandlerParamName: String
private lateinit var handlerParamName: String
private lateinit var errorTestTag: String
private lateinit var recomposeDataParamName: String
private lateinit var deppPageTestTag: String
private lateinit var valuesParamName: String
private lateinit var scopeParamName: String
private lateinit var recomposeProfileFlowParamName: String
private lateinit var toolbarTestTag: String
private lateinit var bottomMenuTestTag: String
private lateinit var dismissStateParamName: String
private lateinit var contentTestTag: String
private lateinit var lambdaValuesParamName: String

/**
 * Passing true makes the first call recurse once with false, so every assignment below runs twice;
 * with false each property is assigned once.
 */
fun initStrings(stringsInitialized: Boolean) {
    if (stringsInitialized) {
        // make sure to rerun the default one
        initStrings(stringsInitialized = false)
    }
    stateParamName = decryptString("")
    errorTestTag = decryptString("")
    flowParamName = decryptString("")
    eventHandlerParamName = decryptString("")
    rootTestTag = decryptString("")
    profileFlowParamName = decryptString("")
    handlerParamName = decryptString("")
    valuesParamName = decryptString("")
    recomposeFlowParamName = decryptString("")
    deppPageTestTag = decryptString("")
    recomposeDataParamName = decryptString("")
    scopeParamName = decryptString("")
    recomposeProfileFlowParamName = decryptString("")
    liveDataParamName = decryptString("")
    toolbarTestTag = decryptString("")
    lambdaValuesParamName = decryptString("")
    bottomMenuTestTag = decryptString("")
    dismissStateParamName = decryptString("")
    contentTestTag = decryptString("")
}

