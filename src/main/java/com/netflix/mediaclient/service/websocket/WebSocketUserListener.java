/*
 * Reacts to user status events by driving a shared game WebSocket client. Login only logs, a
 * profile change with z true connects, and logout disconnects. Each action goes through the static
 * webSocketManager, so while it is null only logging happens. onNetworkStateChanged restarts the
 * connection timeout when the network comes back, then disconnects an open socket or connects a
 * closed one.
 */
package com.netflix.mediaclient.service.websocket;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.LogContext;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserStatusListener;

public final class WebSocketUserListener implements UserStatusListener {
    /**
     * Used here only for its log tag.
     */
    public static final WebSocketAgent logger = new WebSocketAgent();
    /**
     * Shared client, null until it is assigned; each handler checks it before use.
     */
    public static GameWebSocketClient webSocketManager;

    @Override
    public final void onAccountRefreshed() {
    }

    @Override
    public final void onLogin() {
        Log.debug(logger.getLogTag(), WebSocketStrings.decode(""));
    }

    @Override
    public final void onProfileChanged(boolean z) {
        Log.debug(logger.getLogTag(), WebSocketStrings.decode(""));
        // A profile selected while the game is in the foreground: nothing else connects the socket then.
        if (z && webSocketManager != null) webSocketManager.connect(WebSocketStrings.decode(""), false);
    }

    @Override
    public final void onLogout(final UserAgent.LogoutReason logoutReason) {
        LogContext logContext = logger;
        String message = new StringBuilder(WebSocketStrings.decode("")).append(logoutReason).toString();
        String format = message == null ? WebSocketStrings.decode("") : message;
        Log.debug(logContext.getLogTag(), format);
        // Read once into a local, so the null check and the disconnect use the same client.
        GameWebSocketClient gameWebSocketClient = webSocketManager;
        if (gameWebSocketClient != null) {
            Log.debug(gameWebSocketClient.logTag, WebSocketStrings.decode(""));
            gameWebSocketClient.disconnect(WebSocketStrings.decode(""), false, false);
            return;
        }
        Log.warn(logContext.getLogTag(), WebSocketStrings.decode(""));
    }

    // Not a user status event: the network callback's reconnect, kept for a caller that passes the
    // network state.
    public final void onNetworkStateChanged(boolean z) {
        LogContext logContext = logger;
        String message = new StringBuilder(WebSocketStrings.decode("")).append(z).toString();
        Log.debug(logContext.getLogTag(), message == null ? WebSocketStrings.decode("") : message);
        // Losing the network does nothing beyond the log line.
        if (!z) {
            return;
        }
        GameWebSocketClient gameWebSocketClient = webSocketManager;
        if (gameWebSocketClient == null) {
            return;
        }
        Log.debug(gameWebSocketClient.logTag, WebSocketStrings.decode(""));
        // Reschedule the pending reconnect attempt
        gameWebSocketClient.handler.removeCallbacks(gameWebSocketClient.timeoutTask);
        Log.debug(gameWebSocketClient.logTag, WebSocketStrings.decode(""));
        gameWebSocketClient.handler.postDelayed(gameWebSocketClient.timeoutTask, gameWebSocketClient.connectionTimeoutMs);
        // When connected, disconnect is called with both flags true and no connect follows here.
        // Otherwise the timeout is reset a second time just before connect, so it counts from the
        // connect call.
        if (gameWebSocketClient.connectionState.isConnected()) {
            gameWebSocketClient.disconnect(WebSocketStrings.decode(""), true, true);
        } else {
            String reason = WebSocketStrings.decode("");
            gameWebSocketClient.handler.removeCallbacks(gameWebSocketClient.timeoutTask);
            Log.debug(gameWebSocketClient.logTag, WebSocketStrings.decode(""));
            gameWebSocketClient.handler.postDelayed(gameWebSocketClient.timeoutTask, gameWebSocketClient.connectionTimeoutMs);
            gameWebSocketClient.connect(reason, false);
        }
    }
}
