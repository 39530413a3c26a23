/*
 * Holds one pending event and a count, and reports through FlushableEvent when it finishes. start
 * stores the event and count, and when checkFlushers agrees it finishes at once through
 * setFlushed. Finishing calls the subclass's onFinish, restarts the inherited start time and
 * zeroes the count. consumeEvent hands the stored event out once and clears it.
 */
package com.netflix.mediaclient.util;

import android.os.SystemClock;

import com.netflix.cl.model.event.Event;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.event.EventSource;
import com.netflix.mediaclient.service.logging.event.FlushableEvent;

public abstract class TimedEvent extends FlushableEvent implements EventSource
{
    static String finishMessage;
    static String startMessage;
    static String stopWarning;
    private Event event;
    private int resultCode;
    
    static {
        initStrings10(false);
    }
    
    @Override
    public int getCount() {
        return this.resultCode;
    }
    
    public abstract void onFinish(final boolean p0);
    
    /**
     * Returns true only when checkFlushers passes and setFlushed(true) runs inside this same
     * locked call. Otherwise the event and count stay stored.
     */
    public synchronized boolean start(final Event event, final int n) {
        final boolean b = true;
        boolean checkFlushers = b;
        this.resultCode = n;
        this.event = event;
        Log.debugFormat(this.tag, TimedEvent.startMessage, new Object[] { this.resultCode });
        if (!this.checkFlushers()) {
            checkFlushers = false;
        }
        else {
            this.setFlushed(checkFlushers);
        }
        return checkFlushers;
    }
    
    @Override
    public void setFlushed(final boolean b) {
        // When the inherited enabled flag is off, nothing finishes: onFinish is not called, and
        // the count and start time keep their values.
        if (!this.enabled.get()) {
            Log.warn(this.tag, TimedEvent.stopWarning);
            return;
        }
        Log.debugFormat(this.tag, TimedEvent.finishMessage, new Object[] { this.resultCode, b });
        this.onFinish(b);
        this.startTime = SystemClock.elapsedRealtime();
        // After this, getCount returns 0 until the next start.
        this.resultCode = 0;
    }
    
    public static void initStrings10(final boolean b) {
        if (b) {
            initStrings10(false);
        }
        TimedEvent.startMessage = WebUtils.decode("");
        TimedEvent.finishMessage = WebUtils.decode("");
        TimedEvent.stopWarning = WebUtils.decode("");
    }
    
    @Override
    public synchronized Event consumeEvent() {
        // A second call returns null until start stores a new event.
        final Event event = this.event;
        this.event = null;
        return event;
    }
}
