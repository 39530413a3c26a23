/*
 * Keeps logging events as files in a FileDataStore and sends them later. saveLog writes an event
 * keyed by the current time and the current profile. flushTask runs loadPendingLogs, which scans
 * the store and hands all entries to processBatch. processBatch queues each entry younger than 72
 * hours onto the executor for sendLog, which loads the entry with a LogResponseCallback; older
 * entries are removed instead. pendingIds records the keys already queued so a later scan does not
 * send them twice, and removeLog clears a key from both pendingIds and the store. storage and
 * executor are not set here and must be assigned before any of these methods run.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.os.Looper;

import com.netflix.games.internal.headless.HeadlessLogger;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.ActivityTracker;
import com.netflix.mediaclient.service.AgentHost;
import com.netflix.mediaclient.service.AgentRegistry;
import com.netflix.mediaclient.service.ServiceLocator;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.service.logging.client.volley.LoggingRequestFactory;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.PrefsUtils;
import com.netflix.mediaclient.util.StringUtils2;
import com.netflix.mediaclient.util.data.DataEntriesCallback;
import com.netflix.mediaclient.util.data.DataEntry;
import com.netflix.mediaclient.util.data.FileDataEntry;
import com.netflix.mediaclient.util.data.FileDataStore;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventLogCache {

    /**
     * getDeviceAuth and LogRetryScheduler cast this to LoggingAgent2, so it must be that subtype
     * or those calls throw ClassCastException.
     */
    public final LoggingAgent manager;

    public final UserAgent userAgent;

    public final boolean canSendEvent(final String token) {
        return true;
    }

    public FileDataStore storage;

    public ScheduledExecutorService executor;

    /**
     * Keys that are queued for sending or waiting for a result. The list is synchronized because
     * the flush, executor tasks and send callbacks all add and remove keys.
     */
    public final List pendingIds =
            Collections.synchronizedList(new ArrayList());

    /**
     * Runs a full scan-and-send pass when submitted to an executor or scheduled.
     */
    public final Runnable flushTask = this::loadPendingLogs;

    public final Context context;

    public final LoggingRequestFactory requestClient;

    /**
     * Time in epoch milliseconds of the last processBatch run. It is kept in preferences and reads
     * as 0 when nothing is stored yet.
     */
    public long lastFlushTime;

    public final ActivityTracker activityTracker;

    public EventLogCache(
            final Context context,
            final AgentHost serviceMgr) {

        final ServiceLocator serviceMgr2 = (ServiceLocator) serviceMgr;
        this.manager = (LoggingAgent) serviceMgr2.get(LoggingAgent.class);
        this.userAgent = (UserAgent) serviceMgr2.get(UserAgent.class);

        this.context = context;
        this.requestClient = new LoggingRequestFactory(
                (MslAgent) serviceMgr2.get(MslAgent.class),
                this.userAgent);

        this.lastFlushTime =
                PrefsUtils.getLong2(context, lastFlushKey, 0L);
        this.activityTracker = ((AgentRegistry) serviceMgr).activityTracker;
    }

    /**
     * Decodes the stored bytes as UTF-8 and parses them as JSON before any key check, so a body
     * that is not valid JSON always throws JSONException. When the key is present, its value is
     * overwritten with the current time, so the sent event carries the send time rather than the
     * save time. When the key is absent, an IllegalStateException is thrown; LogResponseCallback
     * catches it and drops the entry.
     */
    public static String addTimestamp(
            final EventLogCache cache,
            final byte[] event)
                throws UnsupportedEncodingException,
                       JSONException {

        final String str = new String(event, StandardCharsets.UTF_8);
        cache.getDeviceAuth();
        final JSONObject jsonObject = new JSONObject(str);

        // A blank hidden timestamp key is in no payload: the stored event is sent again as it is.
        if (StringUtils2.isBlank(timestampKey)) {
            return str;
        }
        if (!jsonObject.has(timestampKey)) {
            Log.error(logTag, missingTimestampMessage);
            throw new IllegalStateException(missingTimestampMessage);
        } else {
            jsonObject.put(timestampKey, System.currentTimeMillis());
            return jsonObject.toString();
        }
    }

    /**
     * The whole scan and the callback run while the storage monitor is held, so processBatch also
     * runs under that lock. The actual sends happen later in executor tasks.
     */
    public final void loadPendingLogs() {
        Log.debug(logTag, flushStartMessage);

        final DataEntriesCallback sdk_callback = new DataEntriesCallback() {
            @Override
            public void onEntriesLoaded(
                    final DataEntry[] batch) {

                if (batch == null || batch.length <= 0) {
                    Log.debug(logTag, emptyBatchMessage);

                } else {
                    processBatch(batch);
                }
            }
        };

        final FileDataStore storage = this.storage;

        synchronized (storage) {
            // A missing directory is created and reported as an empty batch, so a first run sends
            // nothing.
            if (!storage.directory.exists()) {
                if (!storage.directory.mkdirs()) {
                    Log.error(storageLogTag, mkdirFailedPrefix.concat(storage.directory.getAbsolutePath()));
                }

                sdk_callback.onEntriesLoaded(null);

            } else {
                storage.totalSize = 0L;
                storage.scanDirectory(storage.directory);
                if (Log.enabled) {
                    Log.debugFormat(
                            storageLogTag,
                            storageStatsMessage,
                            Integer.valueOf(storage.entries.size()),
                            Long.valueOf(storage.totalSize));
                }

                // toArray copies the values into a new array, so the batch is a snapshot that
                // later changes to the map do not affect.
                final Collection tmp = storage.entries.values();
                sdk_callback.onEntriesLoaded(
                        (DataEntry[]) tmp
                            .toArray(new DataEntry[tmp.size()]));
            }
        }
    }

    /**
     * Loading is handed to the store. The LogResponseCallback then either sends the loaded bytes
     * or schedules removal of the key.
     */
    public final void sendLog(final String idx) {
        if (Log.enabled) {
            HeadlessLogger.log(
                    sendLogMessage,
                    idx,
                    logTag);
        }

        this.storage.load(
                idx,
                new LogResponseCallback(this, idx));
    }

    /**
     * Blank keys are ignored. Removal is pushed onto the executor because removeLog throws when
     * called on the main thread.
     */
    public final void scheduleRemoval(
            final String entry) {

        if (StringUtils2.isBlank(entry)) {
            return;
        }

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                removeLog(entry);
            }
        });
    }

    /**
     * The key is the current time in milliseconds. Any Throwable, including a null data string, is
     * logged and turns into a null return instead of propagating.
     */
    public final String saveLog(final String data) {
        try {
            final String userId = currentProfileGuid();

            final String s;
            final FileDataStore storage = this.storage;
            final String key = String.valueOf(System.currentTimeMillis());
            final byte[] data2 = data.getBytes(StandardCharsets.UTF_8);
            synchronized (storage) {
                s = storage.save(
                        key,
                        data2,
                        userId);
            }

            return s;

        } catch (final Throwable data2) {
            final Object format_args[] = { data2 };
            Log.errorFormat(
                    logTag,
                    saveErrorMessage,
                    format_args);

            return null;
        }
    }

    /**
     * Sorts each entry by duplicate status and age, then records the flush time. Each entry must
     * be a FileDataEntry or the cast throws.
     */
    public final void processBatch(
            final DataEntry[] batch) {

        if (batch == null || batch.length < 1) {
            Log.debug(logTag, noBatchMessage);
            return;
        }

        if (Log.enabled) {
            final String message =
                    batchSizePrefix.concat(
                            String.valueOf(batch.length).concat(batchCountSuffix));
            Log.debug(logTag, message);
        }

        this.getDeviceAuth();

        // Entries older than 72 hours are dropped instead of being sent.
        final long dt = 72L * 3600000L;

        this.getDeviceAuth();

        for (final DataEntry b : batch) {
            final FileDataEntry entry = (FileDataEntry) b;
            final String s = entry.key;
            Log.debug(logTag, processingMessage);

            // A key still in pendingIds is already queued or awaiting a result, so it is skipped
            // until removeLog or a send failure clears it.
            if (this.pendingIds.contains(s)) {
                final Object format_args[] = { s };
                Log.warnFormat(
                        logTag,
                        duplicateMessage,
                        format_args);
                continue;
            }

            // Negative means younger than 72 hours. An entry saved 10 hours ago gives 10 − 72 =
            // −62 hours, so it is sent. One saved 80 hours ago gives +8 hours, so it is removed.
            long delta = System.currentTimeMillis() - (entry.timestamp + dt);
            if (delta < 0L) {
                // The key is marked before the task is queued, so a scan that overlaps this one
                // skips it.
                this.pendingIds.add(s);
                this.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        sendLog(s);
                    }
                });

            } else {
                if (Log.enabled) {
                    // delta is reused for the entry's whole-hour age, and the division truncates:
                    // 80.5 hours logs as 80.
                    delta = (System.currentTimeMillis() - entry.timestamp) / 3600000L;
                    final String duration =
                            expiredPrefix.concat(
                                    String.valueOf(delta).concat(
                                            maxAgeLabel).concat(
                                                    String.valueOf(dt / 3600000L).concat(
                                                            maxAgeSuffix)));
                    Log.debug(expiryLogTag, duration);
                }

                final Object format_args[] = { s };
                Log.warnFormat(
                        logTag,
                        expiredMessage,
                        format_args);
                this.scheduleRemoval(s);
            }
        }

        // Locking on this keeps the field and the stored preference updated as one step.
        synchronized (this) {
            this.lastFlushTime = System.currentTimeMillis();
            PrefsUtils.putLong(
                    this.context,
                    lastFlushKey,
                    this.lastFlushTime);
        }
    }

    public final void removeLog(
            final String id) {

        // Must run off the main thread, because storage removal may touch the disk.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(mainThreadMessage);
        }

        try {
            // The key leaves pendingIds before the store removal. If the removal fails, the error
            // is only logged, and a later flush can queue the key again.
            this.pendingIds.remove(id);
            this.storage.remove(id);

        } catch (final Throwable error) {
            Object format_args[] = { error };
            Log.errorFormat(logTag, removeErrorMessage, format_args);
        }
    }

    /** The profile the events are logged for; none while the platform runs without a user agent. */
    public final String currentProfileGuid() {
        return this.userAgent != null ? this.userAgent.getCurrentProfileGuid() : null;
    }

    public final DeviceAuthAgent getDeviceAuth() {
        // Throws ClassCastException unless manager is a LoggingAgent2.
        return ((LoggingAgent2) this.manager).getDeviceAuth();
    }

    static String charsetName;
    static String batchSizePrefix;
    static String maxAgeLabel;
    static String emptyBatchMessage;
    static String logTag;
    static String noBatchMessage;
    static String batchCountSuffix;
    static String missingTimestampMessage;
    static String mainThreadMessage;
    static String processingMessage;
    static String maxAgeSuffix;
    static String storageLogTag;
    static String duplicateMessage;
    static String sendLogMessage;
    static String saveErrorMessage;
    static String expiredPrefix;
    static String flushStartMessage;
    static String storageStatsMessage;
    static String removeErrorMessage;
    static String expiryLogTag;
    static String timestampKey;
    static String expiredMessage;
    static String mkdirFailedPrefix;
    static String lastFlushKey;
    static {
        initStrings(false);
    }
    /**
     * Fills every tag, key and message field from the decoder. Passing true only runs the same
     * assignments once more beforehand, so the end state is the same.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        lastFlushKey = LocalLoggerImpl.decodeString("");
        processingMessage = LocalLoggerImpl.decodeString("");
        expiryLogTag = LocalLoggerImpl.decodeString("");
        storageStatsMessage = LocalLoggerImpl.decodeString("");
        removeErrorMessage = LocalLoggerImpl.decodeString("");
        batchSizePrefix = LocalLoggerImpl.decodeString("");
        mkdirFailedPrefix = LocalLoggerImpl.decodeString("");
        emptyBatchMessage = LocalLoggerImpl.decodeString("");
        charsetName = LocalLoggerImpl.decodeString("");
        saveErrorMessage = LocalLoggerImpl.decodeString("");
        duplicateMessage = LocalLoggerImpl.decodeString("");
        storageLogTag = LocalLoggerImpl.decodeString("");
        expiredPrefix = LocalLoggerImpl.decodeString("");
        maxAgeSuffix = LocalLoggerImpl.decodeString("");
        expiredMessage = LocalLoggerImpl.decodeString("");
        noBatchMessage = LocalLoggerImpl.decodeString("");
        logTag = LocalLoggerImpl.decodeString("");
        mainThreadMessage = LocalLoggerImpl.decodeString("");
        missingTimestampMessage = LocalLoggerImpl.decodeString("");
        maxAgeLabel = LocalLoggerImpl.decodeString("");
        timestampKey = LocalLoggerImpl.decodeString("");
        flushStartMessage = LocalLoggerImpl.decodeString("");
        sendLogMessage = LocalLoggerImpl.decodeString("");
        batchCountSuffix = LocalLoggerImpl.decodeString("");
    }
}
