package com.netflix.mediaclient.drm;

import android.media.MediaDrm;
import android.util.Base64;
import com.netflix.mediaclient.drm.interface_.IProvisionRequest;

/** A MediaDrm provisioning request: its default server URL and data, and the device it is for. */
public final class ProvisionRequestWrapper implements IProvisionRequest {
    final MediaDrmWrapper drm;
    final MediaDrm.ProvisionRequest request;

    public ProvisionRequestWrapper(MediaDrmWrapper drm, MediaDrm.ProvisionRequest request) {
        this.drm = drm;
        this.request = request;
    }

    @Override
    public String getServerUrl() {
        return request.getDefaultUrl();
    }

    @Override
    public byte[] getRequestData() {
        return request.getData();
    }

    /** The device's unique id from the DRM plugin, Base64, or null if the plugin has none. */
    @Override
    public String getDeviceId() {
        try {
            byte[] id = drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            return id == null ? null : Base64.encodeToString(id, Base64.NO_WRAP);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
