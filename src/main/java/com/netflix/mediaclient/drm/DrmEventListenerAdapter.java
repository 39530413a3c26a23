/*
 * Bridges Android MediaDrm events to the client's DrmEventListener, dropping the MediaDrm argument
 * and passing session id, event type, extra and data on unchanged.
 */
package com.netflix.mediaclient.drm;

import android.media.MediaDrm;
import com.netflix.mediaclient.service.deviceauth.crypto.DrmEventListener;

/** Hands MediaDrm events on to the client's DRM event listener. */
final class DrmEventListenerAdapter implements MediaDrm.OnEventListener {
    final MediaDrmWrapper drm;
    final DrmEventListener listener;

    DrmEventListenerAdapter(MediaDrmWrapper drm, DrmEventListener listener) {
        this.drm = drm;
        this.listener = listener;
    }

    @Override
    public void onEvent(MediaDrm md, byte[] sessionId, int event, int extra, byte[] data) {
        // Runs on whatever thread MediaDrm delivers events on; no thread switch happens before the
        // listener.
        listener.onEvent(sessionId, event, extra, data);
    }
}
