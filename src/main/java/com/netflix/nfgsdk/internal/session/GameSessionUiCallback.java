/*
 * Turns the Netflix UI's shown and hidden callbacks into stopGameplay and startGameplay calls on a
 * shared GameSessionTracker. Each callback first refreshes isProfileActive from userAgent. A hide
 * starts gameplay only if a show came before it, the profile is active, nothing is playing and
 * gameStarted was false.
 */
package com.netflix.nfgsdk.internal.session;

import com.netflix.mediaclient.Log;

import com.netflix.nfgsdk.ui.NetflixUiListener;

class GameSessionUiCallback implements NetflixUiListener {
    final GameSessionTracker owner;

    public GameSessionUiCallback(GameSessionTracker tracker) {
        owner = tracker;
    }

    @Override
    public void onNetflixUiShown() {
        // Re-read on every callback rather than cached, so the profile state is current for this
        // decision.
        owner.isProfileActive = owner.userAgent.isCurrentProfileActivated();
        if (owner.gamePlaying.get() && owner.isProfileActive) {
            // Clearing gameStarted lets the next qualifying hide start gameplay again.
            owner.gameStarted.set(false);
            owner.stopGameplay("onNetflixUiVisible");
        } else {
            Log.debugFormat("nf_gameSession_logging",
                "onNetflixUiVisible:: Netflix UI is already visible: %b",
                owner.isStarted);
        }

        // Set even after stopping, so the next onNetflixUiHidden sees the UI as having been shown.
        owner.isStarted = true;
    }

    @Override
    public void onNetflixUiHidden() {
        owner.isProfileActive = owner.userAgent.isCurrentProfileActivated();
        Log.debugFormat("nf_gameSession_logging",
            "onNetflixUiHidden: netflixUiOnTop: %b, gameUiOnTop: %b, profile activate: %b, game in progress: %b",
            owner.isStarted, owner.gameStarted.get(), owner.isProfileActive, owner.gamePlaying.get());
        if (owner.isStarted) {
            // getAndSet runs after the other checks, so gameStarted is set only when they pass.
            // Only onNetflixUiVisible clears it.
            if (owner.isProfileActive
                && !owner.gamePlaying.get()
                && !owner.gameStarted.getAndSet(true)) {
                owner.startGameplay("onNetflixUiHidden");
            } else {
                Log.debugFormat("nf_gameSession_logging",
                    "onNetflixUiHidden:: Netflix UI was visible AND game UI was visible. Profile select after login. User signed in: %b, profile activated:%b",
                    owner.userAgent.isUserLoggedIn(), owner.userAgent.isCurrentProfileActivated());
            }
        } else {
            Log.debug("nf_gameSession_logging", "onNetflixUiHidden:: Netflix UI is already hidden");
        }
        // Reset on every hide, so a second hide in a row only logs "already hidden" and cannot
        // start gameplay.
        owner.isStarted = false;
    }

}
