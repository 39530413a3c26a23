/*
 * Listens to Android activity lifecycle callbacks and keeps three counts: the hash codes of
 * started activities, how many activities are resumed, and how many started activities are
 * NetflixActivity instances. onActivityStarted and onActivityStopped turn the started set going
 * from empty to non-empty and back into onAppForeground and onAppBackground calls on the
 * registered AppStateListeners. They turn the SDK count going from zero to one and back down into
 * onNetflixUiShown and onNetflixUiHidden on the UI listeners. onActivityResumed remembers the
 * activity weakly and hands it to every ActivityObserver, and the log strings are filled by
 * initStrings from the static block.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.NetflixActivity;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.ui.NetflixUiListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks started, resumed and SDK activities and notifies listeners when the first
 * activity starts or the last started activity stops. An SDK screen is a NetflixActivity (whose
 * one subclass, SdkBaseActivity, every SDK screen extends), so the platform can build the tracker
 * without the screens.
 */
public final class ActivityTracker extends SimpleActivityLifecycleCallbacks implements AppStateEvent {
    /** Told when the app goes to the foreground or the background (kept in {@link #listeners}). */
    public interface UIListener extends AppStateListener {
        /**
         * Called through the default onAppForeground, which drops the provider argument.
         */
        void foreground();

        /**
         * Called through the default onAppBackground, which drops the provider argument.
         */
        void background();

        @Override
        default void onAppForeground(AppStateEvent provider) {
            foreground();
        }

        @Override
        default void onAppBackground(AppStateEvent provider) {
            background();
        }
    }

    /**
     * Set only by initStrings. Fields ending in Prefix are concatenated with a class name or a
     * count, and the others are passed as the tag, as plain messages, or as format strings to the
     * Format log calls.
     */
    static String activityStoppedLogMessage;
    static String constructorLogMessage;
    static String duplicateActivityLogMessage;
    static String firstActivityLogMessage;
    static String listenerLogMessage;
    static String logTag;
    static String noActivityLogMessage;
    static String notFirstActivityLogMessage;
    static String pausedLogPrefix;
    static String resumeLogMessage;
    static String resumedLogMessage;
    static String sdkActiveLogMessage;
    static String sdkCountLogPrefix;
    static String sdkStillActiveLogMessage;
    static String sdkStoppedLogPrefix;
    static String startedLogMessage;
    static String stoppedLogMessage;
    static String uiHiddenLogMessage;
    static String uiVisibleLogMessage;
    static String visibilityLogMessage;
    /**
     * Raw synchronized list of AppStateListener; the notify loops hold its lock while iterating,
     * as a synchronized list requires, and addListener keeps entries unique by equals.
     */
    public final List listeners;
    /**
     * Weak, so remembering the latest resumed activity does not keep it from being collected;
     * replaced on every resume and null until the first one.
     */
    public WeakReference<Activity> lastActivityRef;

    /**
     * Goes up on each resume and down on each pause; isRunning reads it as greater than zero.
     */
    public final AtomicInteger resumedCount;
    /**
     * Boxed hashCode values of the started activities, not the activities themselves; an activity
     * whose hash is already present is treated as already started. A plain HashSet with no lock of
     * its own.
     */
    public final HashSet startedActivityHashes;

    /**
     * Number of started NetflixActivity instances; its move from zero to one and back drives the
     * UI listeners, separately from the foreground listeners.
     */
    public final AtomicInteger sdkActivityCount;
    /**
     * Told of each resumed activity through onActivityChanged; iterated from a copy while holding
     * its own lock.
     */
    public final Set<ActivityObserver> activityObservers;
    /**
     * Raw list whose entries are cast to NetflixUiListener when notified, so an entry of another
     * type throws ClassCastException at that point.
     */
    public final List uiListeners;

    static {
        // Runs once when the class loads, so the tag and message fields are set before the
        // constructor first logs; it also loads DetailedStatusException, whose decoder fills them.
        initStrings(false);
    }

    /**
     * The context is only checked for null, after the constructor's log line, and is not stored; a
     * null context throws NullPointerException from Objects.requireNonNull.
     */
    public ActivityTracker(final PlatformClientContext context) {
        this.resumedCount = new AtomicInteger();
        this.startedActivityHashes = new HashSet();
        this.sdkActivityCount = new AtomicInteger();
        this.listeners = Collections.synchronizedList(new ArrayList());
        this.activityObservers = Collections.synchronizedSet(new HashSet<>());
        this.uiListeners = Collections.synchronizedList(new ArrayList());
        Log.debug(ActivityTracker.logTag, ActivityTracker.constructorLogMessage);
        Objects.requireNonNull(context);
    }

    /**
     * Logs its result on every call, so isAppInForeground and onActivityStarted each produce a log
     * line through it.
     */
    public final boolean hasStartedActivities() {
        final boolean started = this.startedActivityHashes.size() > 0;
        Log.debugFormat(ActivityTracker.logTag, ActivityTracker.visibilityLogMessage, started);
        return started;
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        Log.info(ActivityTracker.logTag, ActivityTracker.pausedLogPrefix + activity.getClass().getCanonicalName());
        // Paired with the increment in onActivityResumed; the count is not clamped, so isRunning
        // is true only while resumes outnumber pauses.
        this.resumedCount.decrementAndGet();
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        super.onActivityResumed(activity);
        this.resumedCount.incrementAndGet();
        // Set before the observers are told; they receive the activity read back from this
        // reference.
        this.lastActivityRef = new WeakReference<>(activity);
        Log.debug(ActivityTracker.logTag, ActivityTracker.resumeLogMessage);
        synchronized (this.activityObservers) {
            // A copy: an observer may remove itself when told.
            for (final ActivityObserver callback : new ArrayList<>(this.activityObservers)) {
                Activity lastActivity;
                // Re-read for each observer; a null or cleared reference skips that observer
                // rather than passing null.
                if (this.lastActivityRef != null) {
                    lastActivity = this.lastActivityRef.get();
                } else {
                    lastActivity = null;
                }
                if (lastActivity != null) {
                    callback.onActivityChanged(lastActivity);
                }
            }
        }
        Log.info(ActivityTracker.logTag, ActivityTracker.resumedLogMessage + activity.getClass().getCanonicalName());
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        Log.verboseFormat(ActivityTracker.logTag, ActivityTracker.startedLogMessage, activity.getClass().getCanonicalName());
        // Checked before any counting, so a start reported twice for the same activity changes
        // neither the SDK count nor the set and skips the state manager call.
        if (this.startedActivityHashes.contains(activity.hashCode())) {
            Log.verboseFormat(ActivityTracker.logTag, ActivityTracker.duplicateActivityLogMessage, activity.getClass().getCanonicalName());
            return;
        }
        if (activity instanceof NetflixActivity) {
            Log.debug(ActivityTracker.logTag, ActivityTracker.sdkCountLogPrefix + this.sdkActivityCount.get());
            // Read before the increment, so 0 means this is the first SDK activity. Example: count
            // 0 gives sdkActive 0, the count becomes 1 and the UI listeners get onNetflixUiShown;
            // a second SDK activity sees 1 and only logs.
            final int sdkActive = (this.sdkActivityCount.get() > 0) ? 1 : 0;
            this.sdkActivityCount.incrementAndGet();
            if (sdkActive == 0) {
                Log.debug(ActivityTracker.logTag, ActivityTracker.uiVisibleLogMessage);
                final Iterator iterator = this.uiListeners.iterator();
                while (iterator.hasNext()) {
                    ((NetflixUiListener)iterator.next()).onNetflixUiShown();
                }
            }
            else {
                Log.debug(ActivityTracker.logTag, ActivityTracker.sdkActiveLogMessage);
            }
        }
        int firstStart;
        // Whether the set was empty before this activity is added; only then is it the app's first
        // started activity.
        if (this.startedActivityHashes.size() <= 0) {
            firstStart = 1;
        }
        else {
            firstStart = 0;
        }
        this.startedActivityHashes.add(activity.hashCode());
        if (firstStart != 0) {
            Log.debug(ActivityTracker.logTag, ActivityTracker.firstActivityLogMessage);
            // Always true right after the add; the call also logs the visibility.
            if (this.hasStartedActivities()) {
                synchronized (this.listeners) {
                    // Foreground is sent only on the empty-to-non-empty step. Example: starting A
                    // with nothing started notifies every listener; starting B while A is started
                    // only logs.
                    for (final AppStateListener listener : (List<AppStateListener>) this.listeners) {
                        listener.onAppForeground(this);
                    }
                }
            }
        }
        else {
            Log.debug(ActivityTracker.logTag, ActivityTracker.notFirstActivityLogMessage);
        }
        // Reached for every start that was not a duplicate, SDK activity or not.
        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        Log.verboseFormat(ActivityTracker.logTag, ActivityTracker.activityStoppedLogMessage, activity.getClass().getCanonicalName());
        // Stops have no duplicate check, so each stopped NetflixActivity lowers the count even if
        // its start was ignored as a duplicate.
        if (activity instanceof NetflixActivity) {
            Log.debug(ActivityTracker.logTag, ActivityTracker.sdkStoppedLogPrefix + this.sdkActivityCount.get());
            this.sdkActivityCount.decrementAndGet();
            // Hidden is sent when the count reaches zero or below; above zero another SDK screen
            // is still started, which is logged as a warning.
            if (this.sdkActivityCount.get() > 0) {
                Log.warn(ActivityTracker.logTag, ActivityTracker.sdkStillActiveLogMessage);
            }
            else {
                Log.debug(ActivityTracker.logTag, ActivityTracker.uiHiddenLogMessage);
                final Iterator iterator = this.uiListeners.iterator();
                while (iterator.hasNext()) {
                    ((NetflixUiListener)iterator.next()).onNetflixUiHidden();
                }
            }
        }
        int hadStarted;
        // Whether anything was started before the removal; if the set was already empty there is
        // nothing to send to the background.
        if (this.startedActivityHashes.size() > 0) {
            hadStarted = 1;
        }
        else {
            hadStarted = 0;
        }
        // Removing an absent hash changes nothing, so stopping an activity that was never recorded
        // never triggers a background call.
        this.startedActivityHashes.remove(activity.hashCode());
        if (hadStarted != 0) {
            Log.debug(ActivityTracker.logTag, ActivityTracker.stoppedLogMessage);
            // Background is sent only on the non-empty-to-empty step. Example: with A alone
            // started, stopping A empties the set and notifies every listener; with A and B
            // started, stopping A leaves B and sends nothing.
            if (!this.hasStartedActivities()) {
                synchronized (this.listeners) {
                    for (final AppStateListener listener : (List<AppStateListener>) this.listeners) {
                        Log.debugFormat(ActivityTracker.logTag, ActivityTracker.listenerLogMessage, listener.getClass().getSimpleName());
                        listener.onAppBackground(this);
                    }
                }
            }
        }
        else {
            Log.debug(ActivityTracker.logTag, ActivityTracker.noActivityLogMessage);
        }
    }

    @Override
    public final void addListener(final AppStateListener listener) {
        // A listener equal to one already registered is not added again.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public final void removeListener(final AppStateListener listener) {
        // Removes the first equal entry; an unknown listener is ignored.
        this.listeners.remove(listener);
    }

    @Override
    public final boolean isAppInForeground() {
        // Foreground means started, not resumed: a started but paused activity still counts here,
        // unlike in isRunning.
        return hasStartedActivities();
    }

    /** Whether an activity of the app is resumed. */
    public final boolean isRunning() {
        return this.resumedCount.get() > 0;
    }

    /**
     * With recurse true it first runs itself with false and then assigns every field again; either
     * way each field is replaced by the result of DetailedStatusException.decodeString.
     */
    public static void initStrings(boolean recurse) {
        if (recurse) {
            initStrings(false);
        }
        ActivityTracker.sdkActiveLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.firstActivityLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.resumeLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.duplicateActivityLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.uiHiddenLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.visibilityLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.constructorLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.notFirstActivityLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.activityStoppedLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.sdkStoppedLogPrefix = DetailedStatusException.decodeString("");
        ActivityTracker.pausedLogPrefix = DetailedStatusException.decodeString("");
        ActivityTracker.uiVisibleLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.logTag = DetailedStatusException.decodeString("");
        ActivityTracker.stoppedLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.startedLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.sdkStillActiveLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.resumedLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.noActivityLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.listenerLogMessage = DetailedStatusException.decodeString("");
        ActivityTracker.sdkCountLogPrefix = DetailedStatusException.decodeString("");
    }
}
