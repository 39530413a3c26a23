package com.netflix.mediaclient.service.deviceauth.crypto;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.android.app.ActivityTracker;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent2;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthListener;

/** The device-auth agent's Widevine session (held by {@link CryptoSessionHolder}) that the MSL crypto runs on. */
public final class DeviceAuthSession extends WidevineDrmSession {
    public DeviceAuthSession(DeviceAuthAgent2 deviceAuthAgent, DeviceAuthListener deviceAuthListener,
            CryptoErrorHandler cryptoErrorHandler, ActivityTracker appState) throws UnsupportedSchemeException {
        super(deviceAuthAgent, deviceAuthListener, cryptoErrorHandler, appState);
    }
}
