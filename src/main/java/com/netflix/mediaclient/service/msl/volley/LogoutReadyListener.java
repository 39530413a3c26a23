/*
 * Callback that runs once a UserAgent becomes ready. It asks the user agent held by its
 * MSLVolleyRequest for an MSL logout if a user is logged in, and otherwise only logs a warning. A
 * failed agent start is logged at debug level and triggers no logout.
 */
package com.netflix.mediaclient.service.msl.volley;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.user.UserAgent;

class LogoutReadyListener implements AgentReadyListener<UserAgent> {
    static String checkMessage;
    static String failedMessage;
    static String logTag;
    static String logoutMessage;
    static String notLoggedInMessage;
    /**
     * Source of the user agent that logoutIfLoggedIn consults.
     */
    final MSLVolleyRequest request;

    static {
        initStrings(false);
    }

    public LogoutReadyListener(MSLVolleyRequest request) {
        this.request = request;
    }

    @Override // com.netflix.mediaclient.service.AgentReadyListener
    public void onReady(UserAgent agent) {
        logoutIfLoggedIn(agent);
    }

    @Override // com.netflix.mediaclient.service.AgentReadyListener
    public void onFailed() {
        Log.debug(logTag, failedMessage);
    }

    // Checks the login state of the request's own user agent, not the one passed in.
    public void logoutIfLoggedIn(UserAgent userAgent) {
        MSLVolleyRequest request = this.request;
        // getClass throws NullPointerException if the listener was built with a null request,
        // before anything is logged.
        request.getClass();
        Log.debug(logTag, checkMessage);
        // A logout is requested only while a user is logged in; otherwise a warning is logged and
        // nothing else happens.
        if (request.userAgent.isUserLoggedIn()) {
            Log.debug(logTag, logoutMessage);
            request.userAgent.requestMslLogout();
        } else {
            Log.warn(logTag, notLoggedInMessage);
        }
    }

    /**
     * With flag true the assignments run twice, giving the same final values.
     */
    public static void initStrings(boolean flag) {
        if (flag) {
            initStrings(false);
        }
        checkMessage = MapEntryHeader.decode("");
        logoutMessage = MapEntryHeader.decode("");
        notLoggedInMessage = MapEntryHeader.decode("");
        logTag = MapEntryHeader.decode("");
        failedMessage = MapEntryHeader.decode("");
    }
}
