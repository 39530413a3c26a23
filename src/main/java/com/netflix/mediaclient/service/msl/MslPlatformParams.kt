package com.netflix.mediaclient.service.msl

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent

/** What the MSL client takes from the platform about the device: its identity (ESN). */
class MslPlatformParams(val deviceAuthAgent: DeviceAuthAgent) {
    /** The device's ESN as the device-auth agent worked it out, or null when it has none. */
    val esn: String?
        get() = deviceAuthAgent.esn
}
