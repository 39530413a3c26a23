package com.netflix.games.social.ui.webview

/** What the page's bridge reports about its own start: told to the web view's bridge listener. */
interface WebClientCallbacks {
    /** The page has started and waits for its init config. */
    fun onReadyForInit()

    /** The page has initialized. */
    fun onWebReady()

    /** The page failed and cannot go on. */
    fun onUnrecoverableError()
}

/** What the page's social view asks of the app. */
interface SocialViewCallbacks {
    fun onViewReady()

    fun onInitializationError()

    fun onGoToGame()

    fun onCloseWebView()

    fun onOpenUrl(url: String, external: Boolean)

    fun onShowAlert(alertObject: AlertObject)
}

/** An alert the page asks the app to show, as the page sends it (JSON). */
data class AlertObject(
    val title: String? = null,
    val message: String? = null,
)

/** What the social page can do beyond the defaults, as told to it at init. */
enum class WebBridgeCapability {
    CAN_OPEN_URLS,
}

/** The web view's side of the social bridge, as its view model sees it. */
interface SocialWebBridge2 {
    fun getSocialWebBridgeStatus(): kotlinx.coroutines.flow.StateFlow<BridgeStatus>

    fun getViewState(): kotlinx.coroutines.flow.MutableSharedFlow<ViewState>

    fun goBack()
}

/** The state of the social page's view, as the page reports it. */
sealed interface ViewState

/** No view state reported yet. */
data object ViewStateNone : ViewState

/** The view rendered. */
data object ViewStateReady : ViewState

/** The page asked to close the web view. */
data object ViewStateClose : ViewState

/** The page asked to go back to the game. */
data object ViewStateGoToGame : ViewState

/** The page asked to show [alertObject]; it is handed out once. */
class ViewStateAlert(private val alertObject: AlertObject) : ViewState {
    private var consumed = false

    /** The alert the first time; null after. */
    fun consume(): AlertObject? {
        if (consumed) return null
        consumed = true
        return alertObject
    }
}
