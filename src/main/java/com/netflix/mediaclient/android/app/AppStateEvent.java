package com.netflix.mediaclient.android.app;

/**
 * The app's visibility (ActivityTracker): whether it is in the foreground, and who to tell when
 * that changes.
 */
public interface AppStateEvent {
    boolean isAppInForeground();

    void addListener(AppStateListener listener);

    void removeListener(AppStateListener listener);

    default void addObserver(AppStateListener listener) {
        addListener(listener);
    }
}
