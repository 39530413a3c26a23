package com.netflix.mediaclient.ui.web_view

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.tapSheetAction
import com.netflix.nfgsdk.R
import example.ExampleGameActivity
import example.ExampleGameApplication
import example.jobs.SdkFromStart
import example.jobs.withSdkFromStart
import example.saveScreenPng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J14: from the SDK's start, the signed-in player's menu (the SDK's home menu flow) opens its web
 * pages through MenuActionHandler: help in the external link view, the account page in the account
 * view after the backend stand-in issued an auto-login token; both views load their address under
 * the service host the settings point at (the stand-in). A WebView under Robolectric renders
 * nothing: the loaded address and the activity's state are what is seen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebViewsJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun helpAndAccountPagesOpenFromTheMenu() = withSdkFromStart {
        signIn()
        val game = Robolectric.buildActivity(ExampleGameActivity::class.java).setup().get()
        CoroutineScope(Dispatchers.Main).launch {
            games.sdkImpl.gameAppContext.uiFlowController.completeShowHomeMenuFlow(game, MenuSettingType.MENU_SETTINGS)
        }
        val menu = Robolectric.buildActivity(MenuActivity::class.java, started(game, MenuActivity::class.java)).setup().get()

        // Help: the external link view opens for the help page and loads it under the stand-in
        tapSheetAction(compose, menu, R.string.g2g_discovery_help)
        val helpView = Robolectric.buildActivity(ExternalLinkActivity::class.java, started(menu, ExternalLinkActivity::class.java)).setup()
        val help = helpView.get()
        val helpUrl = loadedUrl(help)
        assertTrue("help page under the stand-in: $helpUrl", helpUrl.startsWith(backend.url))
        // a page the player went on to stays when the player leaves the app and comes back
        help.binding.externalWebView.loadUrl("${backend.url}/page")
        helpView.pause().stop().restart().resume()
        assertEquals("${backend.url}/page", loadedUrl(help))
        // sent another address while stopped, the view shows that one when it starts again
        val next = "${backend.url}/next"
        helpView.pause().stop().newIntent(Intent(help.intent).setData(Uri.parse(next))).restart().resume()
        assertEquals(next, loadedUrl(help))
        assertEquals(com.netflix.cl.model.AppView.help, help.getUiScreen())
        saveScreenPng(help, "j14-help-web-view")
        help.onBackPressed()
        assertTrue("help view closes", help.isFinishing)

        // Account: the stand-in issues an auto-login token for the signed-in account; the account view loads
        // the account page under the stand-in (the token's query value needs a hidden charset name: reported)
        tapSheetAction(compose, menu, R.string.g2g_discovery_account)
        val account = Robolectric.buildActivity(AccountWebViewActivity::class.java, started(menu, AccountWebViewActivity::class.java)).setup().get()
        assertEquals("one token issued", 1, backend.records("autoLoginTokens").size)
        val accountUrl = loadedUrl(account)
        assertTrue("account page under the stand-in: $accountUrl", accountUrl.startsWith(backend.url))
        assertEquals(com.netflix.cl.model.AppView.accountSettings, account.getUiScreen())
        saveScreenPng(account, "j14-account-web-view")
        // while its page loads the view shows the logo, and its toolbar's close (navigation) button ends it
        assertTrue("the loading logo", account.findViewById<ImageView>(R.id.centered_logo)!!.drawable != null)
        val toolbar = account.binding.webToolbar
        val close = (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().singleOrNull()
        assertTrue("the close button shows", close?.isShown == true)
        close!!.performClick()
        assertTrue("close ends the account page", account.isFinishing)
    }


    /** The address the activity's web view was asked to load. */
    private fun SdkFromStart.loadedUrl(activity: ExternalLinkActivity): String {
        val webView: WebView = activity.binding.externalWebView
        assertTrue("a page loaded", waitFor { shadowOf(webView).lastLoadedUrl != null })
        return shadowOf(webView).lastLoadedUrl
    }
}
