package com.netflix.games.social

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import backend.blocks
import backend.config
import backend.friendships
import backend.invitations
import backend.obj
import backend.visibility
import com.netflix.cl.Logger
import com.netflix.games.NetflixGames
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.ui.LoadedSocialState
import com.netflix.games.social.ui.viewmodels.ShowAlertEvent
import com.netflix.games.social.ui.webview.BridgeStatus
import com.netflix.games.social.ui.webview.SingletonWebView
import com.netflix.games.social.ui.webview.SocialWebBridge
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.menu2.SocialMenuFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.SignedInPlatform.Companion.await
import example.ExampleGameApplication
import example.decodePng
import example.placeholderColour
import example.saveScreenPng
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import android.net.Uri
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode

/**
 * The social screens (J29-J32, J35) opened the way the SDK opens them, each on the SDK started
 * from its manifest with the stand-in's account signed in (SocialPlatform): a user action on the
 * screen changes what the stand-in holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ExampleGameApplication::class)
class SocialScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val social = SocialPlatform()

    @After
    fun close() = social.close()

    /**
     * J29: the Netflix menu (MenuActivity, the social menu) opens the friends list from its friends
     * item (MenuActionHandler.openFriends); the list shows the invitation the stand-in holds for the
     * signed-in player; accepting it on the screen makes the two players friends on the backend.
     */
    @Test
    fun acceptsAnInvitationFromTheFriendsList() {
        MenuActivity.startMenuSettingsActivity(social.context, netflixActivitySessionKey = NetflixActivitySessionKeyGenerator.generate(""))
        val menu = social.started(MenuActivity::class.java)
        await { menu.supportFragmentManager.fragments.any { it is SocialMenuFragment } }
        saveScreenPng(menu, "j29-social-menu")
        compose.onAllNodes(hasText(menu.getString(R.string.social_menu_friends_button))).onFirst().performClick()
        compose.waitForIdle()
        val activity = social.started(FriendsListActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("incomingInviteRow")).fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodes(hasContentDescription(activity.getString(R.string.social_accept_request_cta))).onFirst().performClick()
        await { "profile-5>profile-1" !in social.backend.invitations && social.backend.friendships.keys.any { it == "profile-1|profile-5" } }
        // the list: the invitation row is gone and the new friend is one of the friends the screen lists
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("incomingInviteRow")).fetchSemanticsNodes().isEmpty() }
        await { stored(ConnectionState.CONNECTED) == listOf("profile-4", "profile-5") }

        // the PNG once both players' avatars (the stand-in's image) show
        compose.waitUntil(30_000) {
            val avatars = listOf("StrangeOwl", "FriendlyFox").map {
                compose.onAllNodes(hasContentDescription(it) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image), useUnmergedTree = true).fetchSemanticsNodes()
            }
            avatars.all { it.isNotEmpty() } && decodePng(saveScreenPng(activity, "j29-friends-list")).let { shown ->
                avatars.all { it.first().boundsInWindow.center.let { c -> shown.getPixel(c.x.toInt(), c.y.toInt()) == placeholderColour } }
            }
        }

        // the list's add-friends button leads on to find friends (J30)
        compose.onNodeWithTag("test_tag_add_friends_button").performClick()
        social.started(FindFriendsActivity::class.java)
    }

    /**
     * J29: on the friends list as the menu opens it, declining the stand-in's invitation drops it on
     * the backend and from the list; removing a friend from the friend's card (its relationship
     * menu) ends the friendship on the backend and takes the friend off the list.
     */
    @Test
    fun declinesAnInvitationAndRemovesAFriend() {
        FriendsListActivity.start(social.context, newTask = true)
        val activity = social.started(FriendsListActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("incomingInviteRow")).fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodes(hasContentDescription(activity.getString(R.string.social_dismiss_request_cta))).onFirst().performClick()
        await { "profile-5>profile-1" !in social.backend.invitations }
        assertFalse("profile-1|profile-5" in social.backend.friendships)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("incomingInviteRow")).fetchSemanticsNodes().isEmpty() }
        await { stored(ConnectionState.INCOMING_INVITE).isEmpty() }

        compose.onAllNodes(hasContentDescription("FriendlyFox") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image), useUnmergedTree = true)
            .onFirst().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("test_tag_manage_relationship_bottom_sheet_open")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("test_tag_manage_relationship_bottom_sheet_open").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(activity.getString(R.string.social_player_card_remove_friend_action)), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(activity.getString(R.string.social_player_card_remove_friend_action)), useUnmergedTree = true).onFirst().performClick()
        await { "profile-1|profile-4" !in social.backend.friendships }
        await { stored(ConnectionState.CONNECTED).isEmpty() }
        saveScreenPng(activity, "j29-friend-removed")
    }

    /** The players the SDK holds for the signed-in player in [relationship] (what the social lists show), by id. */
    private fun stored(relationship: ConnectionState): List<String> {
        val agent = social.social.socialUiAgent
        return runBlocking { agent.socialDb.loadPlayers(agent.userAgent!!.getCurrentPlayerId()!!) }
            .filter { it.relationship == relationship }.map { it.ucid }.sorted()
    }

    /**
     * J30: find friends as the friends list opens it (FindFriendsActivity.start): a suggested player
     * is invited (the stand-in records the invitation) and a handle search opens that player's card.
     */
    @Test
    fun invitesASuggestedPlayerAndFindsAPlayerByHandle() {
        FindFriendsActivity.start(social.context, newTask = true)
        val activity = social.started(FindFriendsActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("test_tag_suggested_friend_row")).fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodes(hasContentDescription("Invite friend")).onFirst().performClick()
        await { "profile-1>profile-6" in social.backend.invitations }
        // the invited player leaves the suggestions for the sent invitations
        await { "profile-6" !in stored(ConnectionState.SUGGESTED) && stored(ConnectionState.OUTGOING_INVITE) == listOf("profile-6") }

        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("strangeowl")
        compose.onAllNodes(hasSetTextAction()).onFirst().performImeAction()
        await { activity.findFriendsViewModel.playerState.value is LoadedSocialState<*> }
        val found = (activity.findFriendsViewModel.playerState.value as LoadedSocialState<*>).player as SocialPlayer
        assertEquals("StrangeOwl", found.handle)

        saveScreenPng(activity, "j30-find-friends")
    }

    /**
     * J31: the blocked players screen as the Netflix menu opens it (BlockedPlayersActivity.start)
     * lists the player the signed-in player blocked on the stand-in; unblocking there lifts the block.
     */
    @Test
    fun unblocksAPlayer() {
        social.backend.blocks["profile-1>profile-6"] = "2026-01-05T00:00:00Z"
        BlockedPlayersActivity.start(social.context, newTask = true)
        val activity = social.started(BlockedPlayersActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("test_tag_blocked_player_row")).fetchSemanticsNodes().isNotEmpty() }
        // the top bar shows the screen's title and its back arrow
        compose.onAllNodes(hasText(activity.getString(R.string.social_blocked_players_screen_title)), useUnmergedTree = true).onFirst().assertExists()
        compose.onAllNodes(hasContentDescription(activity.getString(R.string.back_arrow_content_description)), useUnmergedTree = true).onFirst().assertExists()

        compose.onAllNodes(hasText(activity.getString(R.string.social_unblock_player_cta)), useUnmergedTree = true).onFirst().performClick()
        await { "profile-1>profile-6" !in social.backend.blocks }
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("test_tag_blocked_player_row")).fetchSemanticsNodes().isEmpty() }
        assertEquals(emptyList<String>(), stored(ConnectionState.BLOCKED))

        saveScreenPng(activity, "j31-blocked-players")
    }

    /**
     * J32: the in-game block panel as the game opens it (the social API's showBlockPlayerPanel ->
     * BlockPlayerPanelAction -> the SDK's UI flow -> InGameSocialActivity): confirming the block
     * blocks the friend on the stand-in, ends the friendship, and the friend moves to the blocked list.
     */
    @Test
    fun blocksAFriendFromTheInGamePanel() {
        NetflixGames.getInstance().socialApi.showBlockPlayerPanel("profile-4")
        val activity = social.started(InGameSocialActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("test_tag_block_confirmation_bottom_sheet")).fetchSemanticsNodes().isNotEmpty() }
        saveScreenPng(activity, "j32-in-game-block-panel")

        compose.onAllNodes(hasText(activity.getString(R.string.social_block)), useUnmergedTree = true).onFirst().performClick()
        await { "profile-1>profile-4" in social.backend.blocks }
        assertFalse("profile-1|profile-4" in social.backend.friendships)
        await { stored(ConnectionState.BLOCKED) == listOf("profile-4") && stored(ConnectionState.CONNECTED).isEmpty() }
    }

    /**
     * J32: the in-game report panel as the game opens it (showReportPlayerPanel): a reason ticked,
     * a note written and the report sent reaches the stand-in with the player's handle, reason and note.
     */
    @Test
    fun reportsAPlayerFromTheInGamePanel() {
        NetflixGames.getInstance().socialApi.showReportPlayerPanel("profile-4")
        val activity = social.started(InGameSocialActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("test_tag_report_confirmation_bottom_sheet_option2")).fetchSemanticsNodes().isNotEmpty() }
        // the sheet's showing is logged as the player card presented, not as a close
        await { Logger.flush(); social.backend.received.any { "SocialPlayerCardPresented" in it.body && "reportPlayer" in it.body } }
        assertFalse(social.backend.received.any { "CloseCommand" in it.body })

        compose.onNodeWithTag("test_tag_report_confirmation_bottom_sheet_option2").performClick()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Rude in chat")
        compose.waitForIdle()
        saveScreenPng(activity, "j32-in-game-report-panel")
        compose.onAllNodes(hasText(activity.getString(R.string.social_action_report)), useUnmergedTree = true).onFirst().performClick()
        await { social.backend.records("reports").isNotEmpty() }
        val report = JSONObject(social.backend.records("reports").values.single() as String)
        assertEquals(listOf("FriendlyFox", true, "Rude in chat"),
            listOf(report.optString("gameHandle"), report.optBoolean("isInappropriateBehavior"), report.optString("reason")))
    }

    /**
     * J32: the player card as the game opens it (showPlayerCard) shows the player the stand-in holds.
     */
    @Test
    fun showsAPlayerCardForTheGame() {
        NetflixGames.getInstance().socialApi.showPlayerCard("profile-6")
        val activity = social.started(InGameSocialActivity::class.java)
        await { (activity.inGameSocialViewModel.playerState.value as? LoadedSocialState<*>)?.player != null }
        val shown = (activity.inGameSocialViewModel.playerState.value as LoadedSocialState<*>).player as SocialPlayer
        assertEquals("profile-6" to "RivalRaven", shown.id to shown.handle)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("RivalRaven"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        saveScreenPng(activity, "j32-in-game-player-card")
    }

    /** The social platform of a run whose config names the web view the social experience. */
    private fun webViewSocial(): SocialPlatform {
        social.close()
        SingletonWebView.instance = null
        ExampleGameApplication.backend.config["socialExperience"] = "WEBVIEW"
        return SocialPlatform()
    }

    /** The social page, once the SDK has loaded it. */
    private fun loadedPage() = run {
        await { SingletonWebView.instance?.let { shadowOf(it).lastLoadedUrl } != null }
        SingletonWebView.instance!!
    }

    /** The page's bridge, once the page's script has reported it ready and itself ready. */
    private fun readyBridge(page: SingletonWebView): SocialWebBridge {
        val bridge = shadowOf(page).getJavascriptInterface("nfandroid") as SocialWebBridge
        bridge.webBridgeReady()
        await { shadowOf(page).lastEvaluatedJavascript?.startsWith("window.webBridge.init(") == true }
        bridge.webReady()
        await { page.getSocialWebBridgeStatus().value == BridgeStatus.READY }
        return bridge
    }

    /**
     * J32: the social web view, when the config names it the social experience: after sign-in the
     * SDK loads the social page from the backend with an auto-login token; once the page reports its
     * bridge ready, the friends list and the privacy settings opened as the SDK opens them
     * (SocialWebViewActivity.launchFriendsList / launchPrivacySettings) ask the page for those views.
     */
    @Test
    fun theSocialWebViewOpensTheFriendsListAndPrivacySettings() {
        val web = webViewSocial()
        try {
            val page = loadedPage()
            val url = Uri.parse(shadowOf(page).lastLoadedUrl)
            assertEquals(web.backend.url + "/games/webview/1.1.1", url.toString().substringBefore('?'))
            assertTrue(url.toString(), url.getQueryParameter("tiny_ticket") in web.backend.records("autoLoginTokens").keys)

            // The page's script reports its bridge ready, is initialised, and reports itself ready.
            readyBridge(page)

            // as the menu and the invite popup open them, from an activity
            val game = Robolectric.buildActivity(Activity::class.java).setup().get()
            SocialWebViewActivity.launchFriendsList(game)
            val friends = web.started(SocialWebViewActivity::class.java)
            await { "FRIENDS_LIST" in shadowOf(page).lastEvaluatedJavascript.orEmpty() }
            friends.finish()
            SocialWebViewActivity.launchPrivacySettings(game)
            web.started(SocialWebViewActivity::class.java)
            await { "PRIVACY_SETTINGS" in shadowOf(page).lastEvaluatedJavascript.orEmpty() }
        } finally {
            web.close()
        }
    }

    /**
     * J32: an alert the social page raises shows its message and leaves the web view screen
     * working: the page's close afterwards still closes it.
     */
    @Test
    fun theSocialWebViewClosesAfterThePageShowsAnAlert() {
        val web = webViewSocial()
        try {
            val bridge = readyBridge(loadedPage())
            SocialWebViewActivity.launchFriendsList(Robolectric.buildActivity(Activity::class.java).setup().get())
            val friends = web.started(SocialWebViewActivity::class.java)

            bridge.showAlert("""{"title":"Friends","message":"Try again later"}""")
            await { friends.socialWebViewViewModel.viewEventsFlow.replayCache.lastOrNull() is ShowAlertEvent }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Try again later", ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString())
            bridge.closeWebView()
            await { friends.isFinishing }
        } finally {
            web.close()
        }
    }

    /**
     * J32: the social web view screen recreated by the system (a rotation) shows the page again.
     */
    @Test
    fun theSocialWebViewScreenSurvivesARecreation() {
        val web = webViewSocial()
        try {
            loadedPage()
            SocialWebViewActivity.launchFriendsList(Robolectric.buildActivity(Activity::class.java).setup().get())
            val intent = shadowOf(web.context as Application).nextStartedActivity
            val screen = Robolectric.buildActivity(SocialWebViewActivity::class.java, intent).setup().recreate()
            assertEquals(screen.get().findViewById<View>(R.id.webview_container), SingletonWebView.instance!!.parent)
        } finally {
            web.close()
        }
    }

    /**
     * J35: the online visibility screen as the Netflix menu opens it (OnlineVisibilityActivity.start):
     * choosing "only me" saves the setting on the stand-in.
     */
    @Test
    fun setsVisibilityToOnlyMe() {
        // The menu starts it from its own activity.
        OnlineVisibilityActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get())
        val activity = social.started(OnlineVisibilityActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("test_tag_option_ONLY_ME")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithTag("test_tag_option_ONLY_ME").performClick()
        await { social.backend.visibility["profile-1"] == "YOU" }
        compose.waitUntil(10_000) { isSelected("ONLY_ME") }
        saveScreenPng(activity, "j35-online-visibility")
        activity.finish()

        // Read back: the setting the backend holds (changed there meanwhile) is the one the screen shows when opened again.
        social.backend.visibility["profile-1"] = "FRIENDS"
        OnlineVisibilityActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get())
        social.started(OnlineVisibilityActivity::class.java)
        compose.waitUntil(10_000) { isSelected("ONLY_FRIENDS") }
    }

    /**
     * J35: a choice the backend refuses to save is not shown as the setting: the screen keeps the
     * saved one and shows the error.
     */
    @Test
    fun aVisibilityTheBackendRefusesStaysUnchosen() {
        social.backend.register("NgpPlayerPrivacyUpdatePrivacySetting") { _, _ ->
            obj("ngpPlayerPrivacy_updatePrivacySetting" to obj("__typename" to "NGPPlayerPrivacy_UpdatePrivacySettingError", "description" to "Not now"))
        }
        OnlineVisibilityActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get())
        social.started(OnlineVisibilityActivity::class.java)
        compose.waitUntil(10_000) { isSelected("ONLY_FRIENDS") }

        compose.onNodeWithTag("test_tag_option_ONLY_ME").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("test_tag_in_game_error_dialog_title"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf(true, false), listOf(isSelected("ONLY_FRIENDS"), isSelected("ONLY_ME")))
        assertEquals(null, social.backend.visibility["profile-1"])
    }

    private fun isSelected(option: String) =
        compose.onAllNodes(hasTestTag("test_tag_option_$option") and SemanticsMatcher.expectValue(SemanticsProperties.Selected, true))
            .fetchSemanticsNodes().isNotEmpty()
}
