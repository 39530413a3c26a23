/*
 * Base class for a loggable event that decides when it is ready to flush by asking a list of flush
 * listeners. An event starts disabled and unflushed, with its start time read from
 * SystemClock.elapsedRealtime at construction, and enable must be called before any check can
 * succeed. flush runs checkFlushers and, on a yes, calls the subclass's setFlushed(true).
 * Subclasses also supply getCount, which listeners read.
 */
package com.netflix.mediaclient.service.logging.event;

import android.os.SystemClock;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.flush.FlushListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FlushableEvent {

    protected String tag;
    protected List<FlushListener> flushers;
    protected AtomicBoolean flushed;
    protected AtomicBoolean enabled;
    protected long startTime;
    
    /*
     * Strings.
     */
    static String noFlushersMessage;
    static String notEnabledMessage;
    static String alreadyFlushedMessage;
    static String flusherCountPrefix;
    static String defaultTag;
    static String initialTag;

    static {
        initStrings(false);
    }

    public FlushableEvent() {
        super();

        // The tag is first set to initialTag and then overwritten, so after construction it holds
        // defaultTag.
        String tagCopy = defaultTag;
        this.tag = initialTag;
        this.startTime = SystemClock.elapsedRealtime();
        this.flushed = new AtomicBoolean(false);
        this.enabled = new AtomicBoolean(false);
        // The list is wrapped as synchronized so addFlusher calls from several threads do not
        // corrupt it.
        this.flushers = Collections.synchronizedList(new ArrayList<FlushListener>());
        this.tag = tagCopy;
    }
    
    public void addFlusher(FlushListener flusher) {
        // Null listeners are dropped, so the loop in checkFlushers never calls through null.
        if(flusher == null) {
            return;
        }
        
        this.flushers.add(flusher);
    }

    public boolean flush() {
        if(this.checkFlushers()) {
            this.setFlushed(true);
            return true;
        }
        
        return false;
    }

    public abstract int getCount();
    
    public boolean isFlushed() {
        return this.flushed.get();
    }
    
    public abstract void setFlushed(boolean flushed);
    
    public boolean checkFlushers() {
        if(!this.enabled.get()) {
            Log.warn(this.tag, notEnabledMessage);
            return false;
        }

        if(this.flushed.get()) {
            Log.debug(this.tag, alreadyFlushedMessage);
            return false;
        }

        // With no listeners registered, an enabled and unflushed event always counts as ready.
        if (this.flushers.size() <= 0) {
            Log.debug(this.tag, noFlushersMessage);
            return true;
        }

        Log.debug(this.tag, flusherCountPrefix + this.flushers.size());

        // Listeners are asked in the order they were added. The first one to answer true ends the
        // loop, and later listeners are neither consulted nor given a chance to log.
        for (FlushListener flusher : this.flushers) {
            if (flusher.checkFlush(this.getCount(), this.startTime)) {
                return true;
            }
        }

        return false;
    }
    
    public void enable() {
        this.enabled.set(true);
    }

    /*
     * Initializes the string constants.
     */
    public static void initStrings(boolean lazyInitMode) {
        if (lazyInitMode) {
            initStrings(false);
        }

        FlushableEvent.noFlushersMessage = ElapsedTimeFlusher.decodeString("");
        FlushableEvent.defaultTag = ElapsedTimeFlusher.decodeString("");
        FlushableEvent.notEnabledMessage = ElapsedTimeFlusher.decodeString("");
        FlushableEvent.initialTag = ElapsedTimeFlusher.decodeString("");
        FlushableEvent.flusherCountPrefix = ElapsedTimeFlusher.decodeString("");
        FlushableEvent.alreadyFlushedMessage = ElapsedTimeFlusher.decodeString("");
    }
}
