/*
 * Delivers login, logout and user-changed events to listeners by posting one runnable per event to
 * the given Handler. Callbacks therefore run on that handler's thread in posting order, not on the
 * caller's thread.
 */
package com.netflix.mediaclient.service.user;

import android.os.Handler;

import java.util.Set;

public abstract class UserStatusNotifier {
    public static void notifyLogout(final Handler handler, final Set set, final UserAgent.LogoutReason logoutReason) {
        handler.post(new Runnable() {
            public void run() {
                // The set is iterated when the runnable runs, not when it is posted, so it
                // reflects changes made in between. Every element must be a UserStatusListener or
                // the cast fails with ClassCastException.
                for (UserStatusListener listener : (Set<UserStatusListener>) set) {
                    listener.onLogout(logoutReason);
                }
            }
        });
    }

    public static void notifyLoggedIn(final Handler handler, final Set set) {
        handler.post(new Runnable() {
            public void run() {
                for (UserStatusListener listener : (Set<UserStatusListener>) set) {
                    listener.onLogin();
                }
            }
        });
    }

    public static void notifyUserChanged(final Handler handler, final Set set) {
        handler.post(new Runnable() {
            public void run() {
                for (UserStatusListener listener : (Set<UserStatusListener>) set) {
                    listener.onUserChanged();
                }
            }
        });
    }
}
